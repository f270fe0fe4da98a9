/*
 * Looks up an XML resource in another package by reading an integer resource id from that
 * package's manifest meta-data, returning a parser for it or null.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.common.base.Preconditions;

public final class XmlResourceParserProvider {
    public final PackageManager mPackageManager;

    public XmlResourceParserProvider(final PackageManager packageManager) {
        mPackageManager = Preconditions.checkNotNull(packageManager);
    }

    public final XmlResourceParser fetchXmlParser(String packageName, String metaDataKey) {
        try {
            ApplicationInfo applicationInfo =
                    mPackageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // Meta-data is null when the package declares none.
            if (applicationInfo.metaData != null) {
                int xmlId = applicationInfo.metaData.getInt(metaDataKey, 0);
                // 0 is the default for a missing key, so 0 means no XML is declared.
                if (xmlId != 0) {
                    return mPackageManager.getResourcesForApplication(applicationInfo).getXml(xmlId);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged, at debug level, and falls through to return null.
            if (Log.isLoggable("XmlResParserProvider", Log.DEBUG)) {
                Log.d("XmlResParserProvider",
                        new StringBuilder(String.valueOf(packageName).length()
                                + 53 + String.valueOf(metaDataKey).length())
                                .append("Resources do not exist for package: ").append(packageName)
                                .append(" | metadata key: ").append(metaDataKey).toString());
            }
        }
        // Reached when the package is missing, has no meta-data, or lacks the key.
        return null;
    }
}
