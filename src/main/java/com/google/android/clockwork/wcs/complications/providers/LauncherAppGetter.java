/*
 * Bundles the context, package manager, feature manager and retail-mode flag that
 * LauncherProviderConfigController reads to query and filter launchable apps.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.clockwork.settings.utils.FeatureManager;

public final class LauncherAppGetter {
    public final Context context;
    public final PackageManager packageManager;
    public final FeatureManager featureManager;
    /**
     * When true the controller queries the retail category instead of the normal launcher
     * category.
     */
    public final boolean inRetailMode;

    public LauncherAppGetter(Context context, PackageManager pm, FeatureManager fm, boolean inRetailMode) {
        this.context = context;
        this.packageManager = pm;
        this.featureManager = fm;
        this.inRetailMode = inRetailMode;
    }
}
