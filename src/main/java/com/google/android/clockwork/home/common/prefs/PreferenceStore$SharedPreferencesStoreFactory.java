/*
 * Builds PreferenceStore objects over a SharedPreferences instance and key, picking the String or
 * Boolean implementation. Each call returns a new store, and stores made for the same preferences
 * and key read and write the same value.
 */
package com.google.android.clockwork.home.common.prefs;

import android.content.SharedPreferences;

public final class PreferenceStore$SharedPreferencesStoreFactory {
    public static PreferenceStore getStringSharedPreferenceStore(SharedPreferences sharedPreferences, String key) {
        return new PreferenceStore$SharedPreferencesStoreFactory$StringPreferenceStore(sharedPreferences, key);
    }

    public static PreferenceStore getBooleanSharedPreferenceStore(SharedPreferences sharedPreferences, String key) {
        return new PreferenceStore$SharedPreferencesStoreFactory$BooleanPreferenceStore(sharedPreferences, key);
    }
}
