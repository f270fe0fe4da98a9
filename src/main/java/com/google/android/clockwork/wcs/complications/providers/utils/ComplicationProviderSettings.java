/*
 * Stores string settings for each complication of one provider class in the default shared
 * preferences. Each value lives under the key "<providerClassName>/<complicationId>/<keyName>".
 * getValue and setValue read and write single keys through that scheme. clearAll scans every
 * stored preference and removes the ones under this provider's prefix.
 */
package com.google.android.clockwork.wcs.complications.providers.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.android.clockwork.common.content.CwPrefs;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ComplicationProviderSettings {
  private final SharedPreferences sharedPreferences;
  private final String providerClassName;

  public ComplicationProviderSettings(String providerClassName, Context context) {
    this.sharedPreferences = CwPrefs.DEFAULT.get(context);
    this.providerClassName = providerClassName;
  }

  public final String getValue(int complicationId, String keyName) {
    // Returns null when the key has never been set or has been cleared.
    return sharedPreferences.getString(getIndexKey(complicationId, keyName), null);
  }

  public final void setValue(int complicationId, String keyName, String value) {
    sharedPreferences
        .edit()
        .putString(getIndexKey(complicationId, keyName), value)
        .apply();
  }

  public final void clearAll() {
    Set<String> keysToRemove = new HashSet<>();
    Map<String, ?> allValues = sharedPreferences.getAll();
    for (Map.Entry<String, ?> pref : allValues.entrySet()) {
      String key = pref.getKey();
      // Matching is by the class name followed by the key separator, so only this provider's
      // keys are removed.
      if (key.startsWith(providerClassName + "/")) {
        keysToRemove.add(key);
      }
    }

    // When nothing matches, no editor is opened and nothing is written.
    if (keysToRemove.isEmpty()) {
      return;
    }
    Editor prefsEditor = sharedPreferences.edit();
    for (String key : keysToRemove) {
      prefsEditor.remove(key);
    }
    prefsEditor.apply();
  }

  private String getIndexKey(int complicationId, String keyName) {
    // The 13 extra characters cover the two separators plus up to eleven for an int such as
    // "-2147483648"; this is only a starting capacity. Example: class "a.B", id 3 and key "color"
    // give "a.B/3/color".
    return new StringBuilder(providerClassName.length() + 13 + keyName.length())
        .append(providerClassName)
        .append("/")
        .append(complicationId)
        .append("/")
        .append(keyName)
        .toString();
  }
}
