/*
 * Editor for one prefix's slice of a shared preferences file. Before migration it writes bare keys
 * to a separate legacy file; otherwise it writes prefixed keys to the shared file. The target is
 * picked once at construction, and a per-prefix editing counter in the shared file is incremented.
 * apply or commit runs the delegate and then decrements that counter. Each put and each remove
 * rewrites the key only when the editor is writing to the shared file.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

final class PrefixedEditor implements SharedPreferences.Editor {
    private final SharedPreferences.Editor delegate;
    private final String prefix;
    private final boolean prefixed;
    private final SharedPreferences prefs;

    public PrefixedEditor(String prefix, SharedPreferences prefs, SharedPreferences legacyPrefs) {
        this.prefix = prefix;
        this.prefs = prefs;
        // With no legacy file, writes always go to the shared file under prefixed keys. Otherwise
        // the migration flag read now decides the target for the life of this editor, even if
        // migration finishes before apply.
        if (legacyPrefs == null) {
            this.prefixed = true;
            this.delegate = prefs.edit();
        } else {
            boolean isFullyMigrated = HomePrefsMigrations.readMigrationFlag(prefs, prefix);
            this.prefixed = isFullyMigrated;
            this.delegate = isFullyMigrated ? prefs.edit() : legacyPrefs.edit();
        }
        // The counter key is the prefix followed by _editing; for example, prefix home with one
        // open editor stores home_editing = 1. This write uses its own apply, separate from the
        // delegate.
        int count = prefs.getInt(editingKey(), 0);
        writeEditingCount(count + 1);
    }

    @Override
    public final SharedPreferences.Editor clear() {
        // A plain clear on the shared file would also wipe other prefixes' data. Only keys that
        // start with the prefix and are not the _fully_migrated or _editing markers are removed.
        if (this.prefixed) {
            for (String key : this.prefs.getAll().keySet()) {
                if (PrefixedPreferences.isPrefixedDataKey(key, this.prefix)) {
                    this.delegate.remove(key);
                }
            }
        } else {
            this.delegate.clear();
        }
        return this;
    }

    @Override
    public final SharedPreferences.Editor putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = this.delegate;
        if (this.prefixed) {
            // joinKeys builds the stored key here, and PrefixedPreferences uses the same call when
            // reading, so writes and reads match.
            key = HomePrefsMigrations.joinKeys(this.prefix, key);
        }
        editor.putBoolean(key, value);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putFloat(String key, float value) {
        SharedPreferences.Editor editor = this.delegate;
        if (this.prefixed) {
            key = HomePrefsMigrations.joinKeys(this.prefix, key);
        }
        editor.putFloat(key, value);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putInt(String key, int value) {
        SharedPreferences.Editor editor = this.delegate;
        if (this.prefixed) {
            key = HomePrefsMigrations.joinKeys(this.prefix, key);
        }
        editor.putInt(key, value);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putLong(String key, long value) {
        SharedPreferences.Editor editor = this.delegate;
        if (this.prefixed) {
            key = HomePrefsMigrations.joinKeys(this.prefix, key);
        }
        editor.putLong(key, value);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putString(String key, String value) {
        SharedPreferences.Editor editor = this.delegate;
        if (this.prefixed) {
            key = HomePrefsMigrations.joinKeys(this.prefix, key);
        }
        editor.putString(key, value);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putStringSet(String key, Set values) {
        SharedPreferences.Editor editor = this.delegate;
        if (this.prefixed) {
            key = HomePrefsMigrations.joinKeys(this.prefix, key);
        }
        editor.putStringSet(key, values);
        return this;
    }

    @Override
    public final SharedPreferences.Editor remove(String key) {
        SharedPreferences.Editor editor = this.delegate;
        if (this.prefixed) {
            key = HomePrefsMigrations.joinKeys(this.prefix, key);
        }
        editor.remove(key);
        return this;
    }

    private final String editingKey() {
        return this.prefix.concat("_editing");
    }

    private final void endEdit() {
        // The default of 1 means a missing counter ends at 0 rather than -1.
        writeEditingCount(this.prefs.getInt(editingKey(), 1) - 1);
    }

    private final void writeEditingCount(int count) {
        this.prefs.edit().putInt(editingKey(), count).apply();
    }

    @Override
    public final void apply() {
        // The counter drops as soon as the delegate's apply has been queued, not when the
        // asynchronous disk write finishes.
        this.delegate.apply();
        endEdit();
    }

    @Override
    public final boolean commit() {
        // Only the delegate's result is returned; the counter update goes through a separate apply
        // and does not affect it.
        boolean committed = this.delegate.commit();
        endEdit();
        return committed;
    }
}
