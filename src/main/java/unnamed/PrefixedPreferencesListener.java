package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The prefixed preferences' change listeners (split from PreferenceChangeListener, whose
 * PrefixedPreferences constructor and modes 0 and 1 they were): mode 0 listens to the legacy
 * store, mode 1 to the prefixed one, and both forward to the store's client listeners.
 */
public final class PrefixedPreferencesListener
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final int mode;
    public final Object target;

    public PrefixedPreferencesListener(PrefixedPreferences preferences, int i) {
        this.mode = i;
        this.target = preferences;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (this.mode) {
            case 0:
                // Legacy preferences changed: forward while migration is not complete
                PrefixedPreferences prefixedPreferences = (PrefixedPreferences) this.target;
                // Once the migration flag is set, reads come from the prefixed store, so legacy
                // changes are dropped here, even if this listener is still registered.
                if (!HomePrefsMigrations.readMigrationFlag(prefixedPreferences.prefs, prefixedPreferences.prefix)) {
                    // Iterating a CopyOnWriteArraySet lets a listener unregister itself during
                    // dispatch without a ConcurrentModificationException.
                    for (SharedPreferences.OnSharedPreferenceChangeListener listener : (CopyOnWriteArraySet<SharedPreferences.OnSharedPreferenceChangeListener>) prefixedPreferences.listeners) {
                        listener.onSharedPreferenceChanged(prefixedPreferences, key);
                    }
                    break;
                }
                break;
            case 1:
                // Prefixed preferences changed: forward with the prefix stripped
                PrefixedPreferences prefixedPreferences2 = (PrefixedPreferences) this.target;
                // The bookkeeping keys ending in "_fully_migrated" or "_editing", and keys of
                // other stores in the same file, never reach client listeners. Keys that do pass
                // are forwarded without the prefix, as callers wrote them.
                if ((prefixedPreferences2.legacyPrefs == null || HomePrefsMigrations.readMigrationFlag(prefixedPreferences2.prefs, prefixedPreferences2.prefix)) && PrefixedPreferences.isPrefixedDataKey(key, prefixedPreferences2.prefix)) {
                    for (SharedPreferences.OnSharedPreferenceChangeListener listener2 : (CopyOnWriteArraySet<SharedPreferences.OnSharedPreferenceChangeListener>) prefixedPreferences2.listeners) {
                        listener2.onSharedPreferenceChanged(prefixedPreferences2, HomePrefsMigrations.stripPrefix(prefixedPreferences2.prefix, key));
                    }
                    break;
                }
                break;
        }
    }
}
