/*
 * Presents one source preferences file through the SharedPreferences interface while its contents
 * may be migrated into a shared host file. Every read checks the migration state at call time.
 * With no source file, or after migration, it reads the host under HomePrefs' namespaced key;
 * otherwise it reads the source under the plain key. Writes go through
 * NamespacedPreferences$NamespacedEditor, created under the per-file migration lock. Change events
 * from both files are funnelled through two wrapper listeners into one listener set, translated
 * back to plain keys.
 */
package com.google.android.clockwork.home.common.prefs;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Preferences of a source file that, once migrated, are read from and written to the host
 * preferences under namespaced keys.
 */
final class NamespacedPreferences implements SharedPreferences {
  /**
   * Also the prefix that keyIsMigratedPrefFromSource tests to find this file's keys in the host.
   */
  public final String sourcePrefsFileName;
  public final SharedPreferences hostPreferences;
  /**
   * May be null, in which case everything lives in the host file and the wrapper always behaves as
   * migrated.
   */
  public final SharedPreferences sourcePreferences;
  /**
   * A copy-on-write set: duplicate registrations collapse into one, and the wrappers can iterate
   * while listeners register or unregister.
   */
  public final CopyOnWriteArraySet changeListeners = new CopyOnWriteArraySet();
  /**
   * The platform's default SharedPreferences keeps listeners only weakly. These fields hold the
   * wrapper listeners strongly while any caller listener is registered, and are null otherwise.
   */
  private SharedPreferences.OnSharedPreferenceChangeListener homePreferenceChangeListener;
  private SharedPreferences.OnSharedPreferenceChangeListener sourcePreferenceChangeListener;

  public NamespacedPreferences(String sourcePrefsFileName, SharedPreferences hostPreferences,
      SharedPreferences sourcePreferences) {
    this.sourcePrefsFileName = sourcePrefsFileName;
    this.hostPreferences = hostPreferences;
    this.sourcePreferences = sourcePreferences;
  }

  @Override
  public final boolean contains(String key) {
    return sourcePreferences == null || HomePrefs.isMigrated(hostPreferences,
        sourcePrefsFileName) ? hostPreferences.contains(
            HomePrefs.getKeyNameForPrefPostMigration(sourcePrefsFileName, key)) :
                sourcePreferences.contains(key);
  }

  @Override
  public final SharedPreferences.Editor edit() {
    // Holding the migration lock while the editor reads the migration state and raises the edit
    // count keeps those steps from interleaving with other code that holds the same lock.
    synchronized (HomePrefs.getMigrationLock(sourcePrefsFileName)) {
      return new NamespacedPreferences$NamespacedEditor(
          sourcePrefsFileName, hostPreferences, sourcePreferences);
    }
  }

  @Override
  public final Map<String, ?> getAll() {
    // Example: for migrated source "launcher", with a host holding "launcher_editing", another
    // file's key and launcher preferences, only the launcher preferences are returned, renamed by
    // HomePrefs.getUnMigratedPrefName. The result is a new HashMap.
    if (sourcePreferences == null || HomePrefs.isMigrated(hostPreferences, sourcePrefsFileName)) {
      Map<String, ?> allPrefsInHost = hostPreferences.getAll();
      Map<String, Object> allUnMigratedPrefs = new HashMap<>();
      for (String key : allPrefsInHost.keySet()) {
        if (keyIsMigratedPrefFromSource(key, sourcePrefsFileName)) {
          allUnMigratedPrefs.put(
              HomePrefs.getUnMigratedPrefName(sourcePrefsFileName, key), allPrefsInHost.get(key));
        }
      }
      return allUnMigratedPrefs;
    } else {
      return sourcePreferences.getAll();
    }
  }

  @Override
  public final boolean getBoolean(String key, boolean defValue) {
    return sourcePreferences == null || HomePrefs.isMigrated(hostPreferences,
        sourcePrefsFileName) ? hostPreferences.getBoolean(
            HomePrefs.getKeyNameForPrefPostMigration(sourcePrefsFileName, key), defValue) :
                sourcePreferences.getBoolean(key, defValue);
  }

  @Override
  public final float getFloat(String key, float defValue) {
    return sourcePreferences == null || HomePrefs.isMigrated(hostPreferences,
        sourcePrefsFileName) ? hostPreferences.getFloat(
            HomePrefs.getKeyNameForPrefPostMigration(sourcePrefsFileName, key), defValue) :
                sourcePreferences.getFloat(key, defValue);
  }

  @Override
  public final int getInt(String key, int defValue) {
    return sourcePreferences == null || HomePrefs.isMigrated(hostPreferences,
        sourcePrefsFileName) ? hostPreferences.getInt(
            HomePrefs.getKeyNameForPrefPostMigration(sourcePrefsFileName, key), defValue) :
                sourcePreferences.getInt(key, defValue);
  }

  @Override
  public final long getLong(String key, long defValue) {
    return sourcePreferences == null || HomePrefs.isMigrated(hostPreferences,
        sourcePrefsFileName) ? hostPreferences.getLong(
            HomePrefs.getKeyNameForPrefPostMigration(sourcePrefsFileName, key), defValue) :
                sourcePreferences.getLong(key, defValue);
  }

  @Override
  public final String getString(String key, String defValue) {
    return sourcePreferences == null || HomePrefs.isMigrated(hostPreferences,
        sourcePrefsFileName) ? hostPreferences.getString(
            HomePrefs.getKeyNameForPrefPostMigration(sourcePrefsFileName, key), defValue) :
                sourcePreferences.getString(key, defValue);
  }

  @Override
  public final Set<String> getStringSet(String key, Set<String> defValues) {
    return sourcePreferences == null || HomePrefs.isMigrated(hostPreferences,
        sourcePrefsFileName) ? hostPreferences.getStringSet(
            HomePrefs.getKeyNameForPrefPostMigration(sourcePrefsFileName, key), defValues) :
                sourcePreferences.getStringSet(key, defValues);
  }

  @Override
  public final void registerOnSharedPreferenceChangeListener(
      SharedPreferences.OnSharedPreferenceChangeListener listener) {
    // Wrappers are installed only for the first caller listener; later registrations just join the
    // set.
    if (changeListeners.isEmpty()) {
      homePreferenceChangeListener =
          (SharedPreferences sharedPreferences, String key) -> {
            if ((sourcePreferences == null
                    || HomePrefs.isMigrated(hostPreferences, sourcePrefsFileName))
                && keyIsMigratedPrefFromSource(key, sourcePrefsFileName)) {
              Iterator it = changeListeners.iterator();
              while (it.hasNext()) {
                ((SharedPreferences.OnSharedPreferenceChangeListener) it.next())
                    .onSharedPreferenceChanged(this,
                        HomePrefs.getUnMigratedPrefName(sourcePrefsFileName, key));
              }
            }
          };
      // The host wrapper is always attached because the file may migrate later; it ignores events
      // until then.
      hostPreferences.registerOnSharedPreferenceChangeListener(homePreferenceChangeListener);
      // The source wrapper is attached only before migration, since afterwards source changes are
      // no longer relayed.
      if (sourcePreferences != null && !HomePrefs.isMigrated(hostPreferences, sourcePrefsFileName)) {
        sourcePreferenceChangeListener =
            (SharedPreferences sharedPreferences, String key) -> {
              if (!HomePrefs.isMigrated(hostPreferences, sourcePrefsFileName)) {
                Iterator it = changeListeners.iterator();
                while (it.hasNext()) {
                  ((SharedPreferences.OnSharedPreferenceChangeListener) it.next())
                      .onSharedPreferenceChanged(this, key);
                }
              }
            };
        sourcePreferences.registerOnSharedPreferenceChangeListener(sourcePreferenceChangeListener);
      }
    }
    // Added after the empty check, so only the first listener triggers installation of the
    // wrappers.
    changeListeners.add(listener);
  }

  @Override
  public final void unregisterOnSharedPreferenceChangeListener(
      SharedPreferences.OnSharedPreferenceChangeListener listener) {
    changeListeners.remove(listener);
    // When the last caller listener leaves, both wrappers are detached and cleared, so a later
    // registration installs fresh ones.
    if (changeListeners.isEmpty()) {
      SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener =
          homePreferenceChangeListener;
      if (onSharedPreferenceChangeListener != null) {
        hostPreferences.unregisterOnSharedPreferenceChangeListener(
            onSharedPreferenceChangeListener);
        homePreferenceChangeListener = null;
      }
      SharedPreferences.OnSharedPreferenceChangeListener sourcePrefChangeListener =
          sourcePreferenceChangeListener;
      if (sourcePreferences != null && sourcePrefChangeListener != null) {
        sourcePreferences.unregisterOnSharedPreferenceChangeListener(sourcePrefChangeListener);
        sourcePreferenceChangeListener = null;
      }
    }
  }

  public static boolean keyIsMigratedPrefFromSource(String key, String sourcePrefsFileName) {
    // Selects this file's keys in the host while skipping the per-file bookkeeping keys. For
    // "launcher", "launcher_x" passes, but "launcher_editing", "launcher_fully_migrated" and
    // "other_x" do not.
    return key.startsWith(sourcePrefsFileName) && !key.endsWith("_fully_migrated") && !key.endsWith(
        "_editing");
  }
}
