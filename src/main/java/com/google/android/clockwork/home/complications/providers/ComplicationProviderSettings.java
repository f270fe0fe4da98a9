/*
 * Stores string settings for one complication provider in a preferences file named after the
 * provider's class name, with each key scoped by an integer id so several ids share one file.
 */
package com.google.android.clockwork.home.complications.providers;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.content.CwPrefs;

/** Persistent settings for a particular complication provider service. */
public final class ComplicationProviderSettings {
  private SharedPreferences preferences;

  public ComplicationProviderSettings(ComponentName componentName, Context context) {
    preferences = CwPrefs.wrap(context, componentName.getClassName());
  }

  /**
   * Joins id and key with a slash, so id 3 and key "city" give "3/city".
   */
  private static String getIndexKey(int id, String key) {
    return id + "/" + key;
  }

  public final void setValue(int id, String key, String value) {
    preferences.edit().putString(getIndexKey(id, key), value).apply();
  }

  public final String getValue(int id, String key) {
    // Returns null when nothing was stored under this id and key.
    return preferences.getString(getIndexKey(id, key), null);
  }

  /**
   * Removes the entries of every id in the file, not just one.
   */
  public final void clearAll() {
    preferences.edit().clear().apply();
  }
}
