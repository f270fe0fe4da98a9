/*
 * Holds an app's display label and icon resource id, as read from a launcher activity's info.
 */
package com.google.android.clockwork.home.complications.providers;

public final class LauncherDataBuilder$AppLauncherInfo {
    public final CharSequence appLabel;
    public final Integer iconRes;

    public LauncherDataBuilder$AppLauncherInfo(CharSequence appLabel, Integer iconRes) {
        this.appLabel = appLabel;
        this.iconRes = iconRes;
    }
}
