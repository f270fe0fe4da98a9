/*
 * Copies the companion's disable_companion_hotword flag from a DataMap into the
 * hotword_preferences namespaced shared preferences.
 */
package com.google.android.clockwork.wcs.application.gms;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.gms.wearable.DataMap;

public final class HotwordSettingsListener {
    private final Context context;

    public final void setHotwordSettings(DataMap dataMap) {
        SharedPreferences namespacedPrefs = HomePrefs.getNamespacedPrefs(this.context, "hotword_preferences");
        SharedPreferences.Editor edit = namespacedPrefs.edit();
        // A DataMap missing the key yields false, which enables the hotword. apply() writes in the
        // background, so the value may not be on disk when this returns.
        boolean disableHotword = dataMap.getBoolean("disable_companion_hotword");
        edit.putBoolean("disable_companion_hotword", disableHotword);
        edit.apply();
    }

    public HotwordSettingsListener(Context context) {
        this.context = context;
    }
}
