/*
 * Listener attached to the source preferences that relays each change to every
 * NamespacedPreferences listener, with the key unchanged and the wrapper as the sender, but only
 * while the source file is not migrated.
 */
package com.google.android.clockwork.home.common.prefs;

import android.content.SharedPreferences;

import java.util.Iterator;

public final class NamespacedPreferences$$ExternalSyntheticLambda1
    implements SharedPreferences.OnSharedPreferenceChangeListener {
  public final NamespacedPreferences preferences;

  public NamespacedPreferences$$ExternalSyntheticLambda1(NamespacedPreferences preferences) {
    this.preferences = preferences;
  }

  @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    NamespacedPreferences namespacedPreferences = this.preferences;
    // The state is checked on every event because this listener can stay attached after migration;
    // from then on the host listener reports changes instead.
    if (!HomePrefs.isMigrated(
        namespacedPreferences.hostPreferences, namespacedPreferences.sourcePrefsFileName)) {
      Iterator it = namespacedPreferences.changeListeners.iterator();
      while (it.hasNext()) {
        ((SharedPreferences.OnSharedPreferenceChangeListener) it.next())
            .onSharedPreferenceChanged(namespacedPreferences, key);
      }
    }
  }
}
