/*
 * Stores one string under a fixed key in a SharedPreferences instance, exposed through the untyped
 * PreferenceStore interface, so callers pass and receive Object values that are always Strings.
 */
package com.google.android.clockwork.home.common.prefs;

import android.content.SharedPreferences;

final class PreferenceStore$SharedPreferencesStoreFactory$StringPreferenceStore implements PreferenceStore {
    public final String mKey;
    public final SharedPreferences mSharedPreferences;

    PreferenceStore$SharedPreferencesStoreFactory$StringPreferenceStore(SharedPreferences sharedPreferences, String key) {
        this.mSharedPreferences = sharedPreferences;
        this.mKey = key;
    }

    @Override // com.google.android.clockwork.home.common.prefs.PreferenceStore
    public final void storeValue(Object value) {
        // A value that is not a String throws ClassCastException before the editor is opened.
        String str = (String) value;
        SharedPreferences.Editor edit = this.mSharedPreferences.edit();
        edit.putString(this.mKey, str);
        // apply() returns at once and the disk write happens later.
        edit.apply();
    }

    @Override // com.google.android.clockwork.home.common.prefs.PreferenceStore
    public final Object getStoredValue() {
        // A key that was never stored reads as "" rather than null.
        return this.mSharedPreferences.getString(this.mKey, "");
    }
}
