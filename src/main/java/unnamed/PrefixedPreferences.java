/*
 * Presents one prefix's entries of a shared preferences file as a standalone SharedPreferences,
 * falling back to a legacy file until that prefix's migration flag is set. Every read checks the
 * flag on each call. With no legacy file or with the flag set, it looks up prefix-joined keys in
 * the shared file; otherwise it reads the bare key from the legacy file. edit hands out a
 * PrefixedEditor while holding a per-prefix lock. Outside change listeners are served by one or
 * two internal PrefixedPreferencesListener instances, which are registered only while at least one
 * outside listener exists.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

final class PrefixedPreferences implements SharedPreferences {
    private SharedPreferences.OnSharedPreferenceChangeListener legacyListener;
    public final SharedPreferences legacyPrefs;
    public final String prefix;
    public final SharedPreferences prefs;
    private SharedPreferences.OnSharedPreferenceChangeListener primaryListener;
    /**
     * The copy-on-write set allows iteration while listeners register or unregister, and adding
     * the same listener twice keeps a single entry.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

    public PrefixedPreferences(String prefix, SharedPreferences prefs, SharedPreferences legacyPrefs) {
        this.prefix = prefix;
        this.prefs = prefs;
        this.legacyPrefs = legacyPrefs;
    }

    @Override
    public final boolean contains(String key) {
        // Because the flag is re-read on every call, the next read after migration sets it
        // switches files without needing a new instance.
        if (this.legacyPrefs == null || HomePrefsMigrations.readMigrationFlag(this.prefs, this.prefix)) {
            return this.prefs.contains(HomePrefsMigrations.joinKeys(this.prefix, key));
        }
        return this.legacyPrefs.contains(key);
    }

    @Override
    public final SharedPreferences.Editor edit() {
        // The lock comes from HomePrefsMigrations per prefix. Holding it while the editor
        // constructor reads the flag and increments the editing counter keeps that step from
        // interleaving with other holders of the same lock.
        synchronized (HomePrefsMigrations.getLock(this.prefix)) {
            String str = this.prefix;
            SharedPreferences sharedPreferences = this.prefs;
            SharedPreferences sharedPreferences2 = this.legacyPrefs;
            return new PrefixedEditor(str, sharedPreferences, sharedPreferences2);
        }
    }

    @Override
    public final Map getAll() {
        if (this.legacyPrefs == null || HomePrefsMigrations.readMigrationFlag(this.prefs, this.prefix)) {
            Map<String, ?> all = this.prefs.getAll();
            // A fresh map is built on each call. Keys come back through stripPrefix, and the
            // _fully_migrated and _editing marker keys are skipped.
            HashMap hashMap = new HashMap();
            for (String key : all.keySet()) {
                if (isPrefixedDataKey(key, this.prefix)) {
                    hashMap.put(HomePrefsMigrations.stripPrefix(this.prefix, key), all.get(key));
                }
            }
            return hashMap;
        }
        // Before migration, the legacy file's whole map is returned as is, with no filtering.
        return this.legacyPrefs.getAll();
    }

    @Override
    public final boolean getBoolean(String str, boolean z) {
        if (this.legacyPrefs == null || HomePrefsMigrations.readMigrationFlag(this.prefs, this.prefix)) {
            return this.prefs.getBoolean(HomePrefsMigrations.joinKeys(this.prefix, str), z);
        }
        return this.legacyPrefs.getBoolean(str, z);
    }

    @Override
    public final float getFloat(String str, float f) {
        if (this.legacyPrefs == null || HomePrefsMigrations.readMigrationFlag(this.prefs, this.prefix)) {
            return this.prefs.getFloat(HomePrefsMigrations.joinKeys(this.prefix, str), f);
        }
        return this.legacyPrefs.getFloat(str, f);
    }

    @Override
    public final int getInt(String str, int i) {
        if (this.legacyPrefs == null || HomePrefsMigrations.readMigrationFlag(this.prefs, this.prefix)) {
            return this.prefs.getInt(HomePrefsMigrations.joinKeys(this.prefix, str), i);
        }
        return this.legacyPrefs.getInt(str, i);
    }

    @Override
    public final long getLong(String str, long j) {
        if (this.legacyPrefs == null || HomePrefsMigrations.readMigrationFlag(this.prefs, this.prefix)) {
            return this.prefs.getLong(HomePrefsMigrations.joinKeys(this.prefix, str), j);
        }
        return this.legacyPrefs.getLong(str, j);
    }

    @Override
    public final String getString(String str, String str2) {
        if (this.legacyPrefs == null || HomePrefsMigrations.readMigrationFlag(this.prefs, this.prefix)) {
            return this.prefs.getString(HomePrefsMigrations.joinKeys(this.prefix, str), str2);
        }
        return this.legacyPrefs.getString(str, str2);
    }

    @Override
    public final Set getStringSet(String str, Set set) {
        if (this.legacyPrefs == null || HomePrefsMigrations.readMigrationFlag(this.prefs, this.prefix)) {
            return this.prefs.getStringSet(HomePrefsMigrations.joinKeys(this.prefix, str), set);
        }
        return this.legacyPrefs.getStringSet(str, set);
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // The first registration attaches a kind-1 listener to the shared file. It attaches a
        // kind-0 listener to the legacy file only if migration has not finished at that moment.
        // Later registrations just join the set.
        if (this.listeners.isEmpty()) {
            PrefixedPreferencesListener dataListener = new PrefixedPreferencesListener(this, 1);
            this.primaryListener = dataListener;
            this.prefs.registerOnSharedPreferenceChangeListener(dataListener);
            // If migration finishes while listeners are registered, the legacy listener stays
            // attached until the last outside listener is removed.
            if (this.legacyPrefs != null && !HomePrefsMigrations.readMigrationFlag(this.prefs, this.prefix)) {
                PrefixedPreferencesListener legacyListener = new PrefixedPreferencesListener(this, 0);
                this.legacyListener = legacyListener;
                this.legacyPrefs.registerOnSharedPreferenceChangeListener(legacyListener);
            }
        }
        this.listeners.add(listener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.listeners.remove(listener);
        // Internal listeners are detached only when the set becomes empty. If they were never
        // created, the null checks make this a no-op.
        if (this.listeners.isEmpty()) {
            SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = this.primaryListener;
            if (onSharedPreferenceChangeListener != null) {
                this.prefs.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
                this.primaryListener = null;
            }
            SharedPreferences sharedPreferences = this.legacyPrefs;
            if (sharedPreferences != null) {
                SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener2 = this.legacyListener;
                if (onSharedPreferenceChangeListener2 != null) {
                    sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener2);
                    this.legacyListener = null;
                }
            }
        }
    }

    /**
     * Shared with PrefixedEditor.clear, this counts a key as data when it starts with the prefix
     * and does not end in either marker suffix. For example, with prefix home, home_editing is
     * excluded.
     */
    public static boolean isPrefixedDataKey(String key, String prefix) {
        return key.startsWith(prefix) && !key.endsWith("_fully_migrated") && !key.endsWith("_editing");
    }
}
