/*
 * Background task that resolves the icon for one component and hands it to a callback.
 * onPreExecute fetches the icon package's XML parser only if the provider's map is not yet loaded.
 * doInBackground builds the map if it is still needed, then prefers a mapped drawable from the
 * icon package at the provider's density, falling back to the activity's own icon. onPostExecute
 * passes the result, possibly null, to the callback.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.android.clockwork.home.launcherdata.LauncherInfo$IconReadyCallback;

final class ResourceIconTask extends CwAsyncTask {
    private final LauncherInfo$IconReadyCallback iconCallback;
    private final ComponentName componentName;
    private final ResourceIconProvider provider;
    /**
     * Set only by onPreExecute, and only while the provider's map is null; consumed and closed in
     * loadDrawable.
     */
    private XmlResourceParser mXmlResourceParser;

    ResourceIconTask(ResourceIconProvider provider, String taskName, ComponentName componentName,
            LauncherInfo$IconReadyCallback iconReadyCallback) {
        super(taskName);
        this.provider = provider;
        this.componentName = componentName;
        this.iconCallback = iconReadyCallback;
    }

    @Override
    protected final void onPreExecute() {
        if (provider.mIconMap == null) {
            mXmlResourceParser = provider.mXmlResourceParserProvider
                    .fetchXmlParser("com.google.android.clockworkicons",
                            "com.google.android.clockwork.icons");
        }
    }

    private final Drawable loadDrawable() {
        String componentKey = componentName.flattenToString();
        XmlResourceParser xmlResourceParser = mXmlResourceParser;
        try {
            // Checked again because another task may have published the map since onPreExecute;
            // loadIconMap is synchronized on the provider.
            if (provider.mIconMap == null && xmlResourceParser != null) {
                provider.loadIconMap(xmlResourceParser);
            }
        } finally {
            // The parser is closed whether or not it was used, and even if parsing threw.
            if (xmlResourceParser != null) {
                xmlResourceParser.close();
            }
        }
        try {
            Integer iconResId =
                    provider.mIconMap != null ? (Integer) provider.mIconMap.get(componentKey)
                            : null;
            // A component present in the map yields that resource from the icon package; an absent
            // one, or a null map after a failed parse, falls back to getActivityIcon.
            return iconResId != null
                    ? provider.mPackageManager.getResourcesForApplication("com.google.android.clockworkicons")
                    .getDrawableForDensity(iconResId, provider.mIconDpi)
                    : provider.mPackageManager.getActivityIcon(componentName);
        } catch (PackageManager.NameNotFoundException e) {
            String valueOf = String.valueOf(componentName.flattenToString());
            Log.e("ResourceIconProvider",
                    valueOf.length() != 0
                            ? "Name not found while fetching icon for component name: ".concat(valueOf)
                            : new String("Name not found while fetching icon for component name: "));
            // A missing icon package or activity gives null, which onPostExecute forwards to the
            // callback.
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Drawable drawable = (Drawable) obj;
        iconCallback.onIconReady(drawable);
    }

    @Override
    protected final Object doInBackground(Object[] voidDArray) {
        return loadDrawable();
    }
}
