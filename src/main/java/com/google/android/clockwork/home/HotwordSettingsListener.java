/*
 * Copies the disable_companion_hotword flag from a DataMap into the hotword_preferences store,
 * writing false when the map lacks the key; apply saves the edit asynchronously.
 */
package com.google.android.clockwork.home;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.gms.wearable.DataMap;

public final class HotwordSettingsListener {
    static void setHotwordSettings(Context context, DataMap dataMap) {
        SharedPreferences wrap = CwPrefs.wrap(context, "hotword_preferences");
        SharedPreferences.Editor edit = wrap.edit();
        edit.putBoolean("disable_companion_hotword", dataMap.getBoolean("disable_companion_hotword", false));
        edit.apply();
    }
}
