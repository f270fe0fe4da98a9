/*
 * Looks up a launcher activity's icon resource and label through the package manager and wraps
 * them in an info holder. It returns null instead when the component is not installed.
 */
package com.google.android.clockwork.home.complications.providers;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

final class LauncherDataBuilder$LauncherInfoRetriever {
    private final PackageManager packageManager;

    public final LauncherDataBuilder$AppLauncherInfo getInfo(ComponentName activityComp) {
        try {
            ActivityInfo activityInfo;
            // Flags of 0 ask for no extra metadata. A component that is not installed throws
            // NameNotFoundException, which is caught below.
            activityInfo = packageManager.getActivityInfo(activityComp, 0);
            Integer iconRes = activityInfo.getIconResource();
            CharSequence appLabel = activityInfo.loadLabel(packageManager);
            return new LauncherDataBuilder$AppLauncherInfo(appLabel, iconRes);
        } catch (PackageManager.NameNotFoundException e) {
            // The data builder treats null as "no usable app" and falls back to the config icon
            // and label.
            return null;
        }
    }

    public LauncherDataBuilder$LauncherInfoRetriever(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
