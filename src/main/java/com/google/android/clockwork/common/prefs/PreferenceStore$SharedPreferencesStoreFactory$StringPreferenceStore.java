/*
 * Stores and reads one String under a fixed key in a SharedPreferences file, behind the untyped
 * PreferenceStore interface; storeValue expects a String and getStoredValue returns one.
 */
package com.google.android.clockwork.common.prefs;

import android.content.SharedPreferences;

import com.google.common.base.Preconditions;

/**
 * Shared preference value for a String.
 */
final class PreferenceStore$SharedPreferencesStoreFactory$StringPreferenceStore
    implements PreferenceStore {
  private final SharedPreferences sharedPreferences;
  private final String key;

  PreferenceStore$SharedPreferencesStoreFactory$StringPreferenceStore(SharedPreferences sharedPreferences,
      String key) {
    this.sharedPreferences = (SharedPreferences) Preconditions.checkNotNull(sharedPreferences);
    this.key = (String) Preconditions.checkNotNull(key);
  }

  @Override // com.google.android.clockwork.common.prefs.PreferenceStore
  public final void storeValue(Object obj) {
    // A non-String argument throws ClassCastException here.
    String str = (String) obj;
    // apply() makes the new value readable at once and writes it to disk in the background.
    this.sharedPreferences.edit().putString(this.key, str).apply();
  }

  @Override // com.google.android.clockwork.common.prefs.PreferenceStore
  public final Object getStoredValue() {
    // When the key is absent, the caller gets an empty string rather than null.
    return this.sharedPreferences.getString(this.key, "");
  }
}
