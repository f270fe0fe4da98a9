/*
 * Editor returned by NamespacedPreferences.edit that routes every write to one of two places.
 * Before migration it writes to the source file under the plain key; once migrated, it writes to
 * the host file under the namespaced key. The target is chosen once in the constructor and kept
 * for the editor's lifetime. Each editor also keeps a per-source count of open editors in the host
 * file, raised on construction and lowered by apply or commit.
 */
package com.google.android.clockwork.home.common.prefs;

import android.content.SharedPreferences;

import java.util.Set;

final class NamespacedPreferences$NamespacedEditor implements SharedPreferences.Editor {
    private final String sourcePrefsFileName;
    private final SharedPreferences hostPreferences;
    private final SharedPreferences.Editor edit;
    /**
     * True when there is no source file or HomePrefs reports it migrated; it selects both the
     * backing editor and the key mapping.
     */
    private final boolean isMigrated;

    public NamespacedPreferences$NamespacedEditor(String sourcePrefsFileName, SharedPreferences hostPreferences, SharedPreferences sourcePreferences) {
        this.sourcePrefsFileName = sourcePrefsFileName;
        this.hostPreferences = hostPreferences;
        if (sourcePreferences == null) {
            this.isMigrated = true;
            this.edit = hostPreferences.edit();
        } else {
            boolean isMigrated = HomePrefs.isMigrated(hostPreferences, sourcePrefsFileName);
            this.isMigrated = isMigrated;
            this.edit = isMigrated ? hostPreferences.edit() : sourcePreferences.edit();
        }
        // Track the number of open editors; decremented again on apply or commit.
        setPrefEditCount(hostPreferences.getInt(getPrefEditKey(), 0) + 1);
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor clear() {
        // After migration the host file also holds other keys, including the bookkeeping keys. So
        // clear removes only the keys that keyIsMigratedPrefFromSource accepts, instead of wiping
        // the whole host file.
        if (this.isMigrated) {
            for (String key : this.hostPreferences.getAll().keySet()) {
                if (NamespacedPreferences.keyIsMigratedPrefFromSource(key, this.sourcePrefsFileName)) {
                    this.edit.remove(key);
                }
            }
        } else {
            this.edit.clear();
        }
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putBoolean(String key, boolean value) {
        // Every put and remove maps keys the same way: migrated editors use
        // HomePrefs.getKeyNameForPrefPostMigration, and the others use the caller's key.
        this.edit.putBoolean(this.isMigrated ? HomePrefs.getKeyNameForPrefPostMigration(this.sourcePrefsFileName, key) : key, value);
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putFloat(String key, float value) {
        this.edit.putFloat(this.isMigrated ? HomePrefs.getKeyNameForPrefPostMigration(this.sourcePrefsFileName, key) : key, value);
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putInt(String key, int value) {
        this.edit.putInt(this.isMigrated ? HomePrefs.getKeyNameForPrefPostMigration(this.sourcePrefsFileName, key) : key, value);
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putLong(String key, long value) {
        this.edit.putLong(this.isMigrated ? HomePrefs.getKeyNameForPrefPostMigration(this.sourcePrefsFileName, key) : key, value);
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putString(String key, String value) {
        this.edit.putString(this.isMigrated ? HomePrefs.getKeyNameForPrefPostMigration(this.sourcePrefsFileName, key) : key, value);
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putStringSet(String key, Set values) {
        this.edit.putStringSet(this.isMigrated ? HomePrefs.getKeyNameForPrefPostMigration(this.sourcePrefsFileName, key) : key, values);
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor remove(String key) {
        this.edit.remove(this.isMigrated ? HomePrefs.getKeyNameForPrefPostMigration(this.sourcePrefsFileName, key) : key);
        return this;
    }

    private final void decrementPrefEditCount() {
        // The default of 1 makes a missing count drop to 0. With a count of 2 from two open
        // editors, the first apply leaves 1.
        setPrefEditCount(this.hostPreferences.getInt(getPrefEditKey(), 1) - 1);
    }

    private final String getPrefEditKey() {
        // For source "launcher" the key is "launcher_editing". keyIsMigratedPrefFromSource rejects
        // keys ending in "_editing", so the counter never appears as a preference.
        return this.sourcePrefsFileName.concat("_editing");
    }

    private final void setPrefEditCount(int count) {
        // Written through its own host editor, so the count is saved apart from this editor's
        // batch.
        this.hostPreferences.edit().putInt(getPrefEditKey(), count).apply();
    }

    @Override // android.content.SharedPreferences.Editor
    public final void apply() {
        // The batch is handed over before the count is lowered, so the count drops only after the
        // changes are queued.
        this.edit.apply();
        decrementPrefEditCount();
    }

    @Override // android.content.SharedPreferences.Editor
    public final boolean commit() {
        // The result reflects only the batch's commit; the count update goes through apply and is
        // not included.
        boolean commit = this.edit.commit();
        decrementPrefEditCount();
        return commit;
    }
}
