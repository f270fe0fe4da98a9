/*
 * Stores and reads one int under a fixed key in a SharedPreferences file, behind the untyped
 * PreferenceStore interface; storeValue expects an Integer and getStoredValue returns a boxed
 * Integer.
 */
package com.google.android.clockwork.common.prefs;

import android.content.SharedPreferences;

import com.google.common.base.Preconditions;

/**
 * Shared preference value for an Integer.
 */
 public final class PreferenceStore$SharedPreferencesStoreFactory$IntegerPreferenceStore
    implements PreferenceStore {
  private final SharedPreferences sharedPreferences;
  private final String key;

  public PreferenceStore$SharedPreferencesStoreFactory$IntegerPreferenceStore(
      SharedPreferences sharedPreferences,
      String key) {
    this.sharedPreferences = (SharedPreferences) Preconditions.checkNotNull(sharedPreferences);
    this.key = (String) Preconditions.checkNotNull(key);
  }

  @Override // com.google.android.clockwork.common.prefs.PreferenceStore
  public final void storeValue(Object obj) {
    // A non-Integer argument throws ClassCastException, and a null Integer throws
    // NullPointerException when unboxed for putInt.
    Integer num = (Integer) obj;
    // apply() makes the new value readable at once and writes it to disk in the background.
    this.sharedPreferences.edit().putInt(this.key, num).apply();
  }

  @Override // com.google.android.clockwork.common.prefs.PreferenceStore
  public final Object getStoredValue() {
    // Yields 0 when the key has never been written.
    return this.sharedPreferences.getInt(this.key, 0);
  }
}
