/*
 * Stores one boolean under a fixed key in a SharedPreferences instance, exposed through the
 * untyped PreferenceStore interface, so values go in and come out as boxed Boolean objects.
 */
package com.google.android.clockwork.home.common.prefs;

import android.content.SharedPreferences;

final class PreferenceStore$SharedPreferencesStoreFactory$BooleanPreferenceStore implements PreferenceStore {
    public final String mKey;
    public final SharedPreferences mSharedPreferences;

    PreferenceStore$SharedPreferencesStoreFactory$BooleanPreferenceStore(SharedPreferences sharedPreferences, String key) {
        this.mSharedPreferences = sharedPreferences;
        this.mKey = key;
    }

    @Override // com.google.android.clockwork.home.common.prefs.PreferenceStore
    public final void storeValue(Object value) {
        // A value that is not a Boolean throws ClassCastException, and a null throws
        // NullPointerException when it is unboxed, so nothing is written in either case.
        Boolean bool = (Boolean) value;
        SharedPreferences.Editor edit = this.mSharedPreferences.edit();
        edit.putBoolean(this.mKey, bool.booleanValue());
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so this returns without waiting for the write.
        edit.apply();
    }

    @Override // com.google.android.clockwork.home.common.prefs.PreferenceStore
    public final Object getStoredValue() {
        // A key that was never stored reads as false.
        return Boolean.valueOf(this.mSharedPreferences.getBoolean(this.mKey, false));
    }
}
