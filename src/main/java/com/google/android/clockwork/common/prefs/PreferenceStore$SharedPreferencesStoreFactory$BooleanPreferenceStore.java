/*
 * Stores and reads one boolean under a fixed key in a SharedPreferences file, behind the untyped
 * PreferenceStore interface; storeValue expects a Boolean and getStoredValue returns a boxed
 * Boolean.
 */
package com.google.android.clockwork.common.prefs;

import android.content.SharedPreferences;

import com.google.common.base.Preconditions;

/**
 * Shared preference value for a Boolean.
 */
 final class PreferenceStore$SharedPreferencesStoreFactory$BooleanPreferenceStore
    implements PreferenceStore {
  private final SharedPreferences sharedPreferences;
  private final String key;

  PreferenceStore$SharedPreferencesStoreFactory$BooleanPreferenceStore(
      SharedPreferences sharedPreferences,
      String key) {
    this.sharedPreferences = (SharedPreferences) Preconditions.checkNotNull(sharedPreferences);
    this.key = (String) Preconditions.checkNotNull(key);
  }

  @Override // com.google.android.clockwork.common.prefs.PreferenceStore
  public final void storeValue(Object obj) {
    // A non-Boolean argument throws ClassCastException, and a null Boolean throws
    // NullPointerException when unboxed on the next line.
    Boolean bool = (Boolean) obj;
    // apply() updates the in-memory value at once, so getStoredValue sees it immediately, while
    // the disk write happens in the background.
    this.sharedPreferences.edit().putBoolean(this.key, bool).apply();
  }

  @Override // com.google.android.clockwork.common.prefs.PreferenceStore
  public final Object getStoredValue() {
    // Yields false when the key has never been written.
    return this.sharedPreferences.getBoolean(this.key, false);
  }
}
