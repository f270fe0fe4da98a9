/*
 * Listener attached to the host preferences that relays host changes to the NamespacedPreferences
 * listeners. It drops keys outside the source file's namespace, and it drops every event before
 * migration unless there is no source file. Each relayed key is reported under its pre-migration
 * name, with the wrapper as the sender.
 */
package com.google.android.clockwork.home.common.prefs;

import android.content.SharedPreferences;

import java.util.Iterator;

public final class NamespacedPreferences$$ExternalSyntheticLambda0
    implements SharedPreferences.OnSharedPreferenceChangeListener {
  public final NamespacedPreferences preferences;

  public NamespacedPreferences$$ExternalSyntheticLambda0(NamespacedPreferences preferences) {
    this.preferences = preferences;
  }

  @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    NamespacedPreferences namespacedPreferences = this.preferences;
    // For source "launcher", a host change to "launcher_editing" is dropped because that key is
    // the open-editor counter, not a preference.
    if ((namespacedPreferences.sourcePreferences == null
            || HomePrefs.isMigrated(
                namespacedPreferences.hostPreferences, namespacedPreferences.sourcePrefsFileName))
        && NamespacedPreferences.keyIsMigratedPrefFromSource(
            key, namespacedPreferences.sourcePrefsFileName)) {
      Iterator it = namespacedPreferences.changeListeners.iterator();
      while (it.hasNext()) {
        ((SharedPreferences.OnSharedPreferenceChangeListener) it.next())
            .onSharedPreferenceChanged(
                namespacedPreferences,
                HomePrefs.getUnMigratedPrefName(namespacedPreferences.sourcePrefsFileName, key));
      }
    }
  }
}
