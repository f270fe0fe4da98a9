/*
 * Returns a parser for an XML resource that a package names in its application meta-data. The
 * integer stored under the given key is used as a resource id in that package's own resources. It
 * returns null when the package is not found, has no meta-data, or the key is absent or 0. The
 * caller owns the returned parser and should close it.
 */
package com.google.android.clockwork.home.launcherdata;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.common.base.Preconditions;

/**
 * Provides an {@link XmlResourceParser} for an xml resource specified in the metadata of a package.
 */
public final class XmlResourceParserProvider {
    private final PackageManager packageManager;

    public XmlResourceParserProvider(PackageManager packageManager) {
        this.packageManager = (PackageManager) Preconditions.checkNotNull(packageManager);
    }

    public final XmlResourceParser fetchXmlParser(String packageName, String metaDataKey) {
        XmlResourceParser xmlResourceParser = null;
        try {
            // Without GET_META_DATA the returned metaData would not be populated.
            ApplicationInfo applicationInfo = this.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                // The default of 0 covers an absent key, and Bundle.getInt also returns it when
                // the stored value is not an int.
                int i = applicationInfo.metaData.getInt(metaDataKey, 0);
                if (i != 0) {
                    xmlResourceParser =
                            this.packageManager.getResourcesForApplication(
                                    applicationInfo).getXml(i);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged only at debug level, so normally it just yields null.
            if (Log.isLoggable("XmlResParserProvider", Log.DEBUG)) {
                StringBuilder stringBuilder = new StringBuilder();
                String str = "Resources do not exist for package: ";
                String valueOf = String.valueOf(packageName);
                stringBuilder.append(valueOf.length() != 0 ? str.concat(valueOf) : new String(str));
                stringBuilder.append(" | metadata key: ");
                stringBuilder.append(metaDataKey);
                Log.d("XmlResParserProvider", stringBuilder.toString());
            }
        }
        return xmlResourceParser;
    }
}
