/*
 * Declares an untyped read/write slot for one persisted value.
 */
package com.google.android.clockwork.home.common.prefs;

public interface PreferenceStore {
  Object getStoredValue();
  void storeValue(Object value);
}
