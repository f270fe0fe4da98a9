package com.google.android.clockwork.home.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.common.collect.ImmutableMap;

/**
 * The home preferences: one host store (the default preferences) into which older named
 * preference files are migrated. A migrated file is marked by a {@code <name>_fully_migrated} flag
 * in the host store, and its keys live there as {@code <name>_<key>}.
 */
public final class HomePrefs {
    public static final LazyContextSupplier<SharedPreferences> INSTANCE =
            new LazyContextSupplier<>(PreferenceManager::getDefaultSharedPreferences, "HomePrefs");

    /** One lock per source preference file; getMigrationLock throws for any other name. */
    private static final ImmutableMap<String, Object> MIGRATION_LOCKS =
            ImmutableMap.<String, Object>builder()
                    .put("com.google.android.clockwork.home_preferences", new Object())
                    .put("PredictorModelPrefs", new Object())
                    .put("WatchFaceFavorites", new Object())
                    .put("com.google.android.clockwork.home.license.License", new Object())
                    .put("database_tile_config_store", new Object())
                    .put("friendly_app_names", new Object())
                    .put("hotword_preferences", new Object())
                    .put("launcherprefs", new Object())
                    .put("muted_apps", new Object())
                    .put("tom_prefs", new Object())
                    .put("favprefs", new Object())
                    .put("battery_saver_prefs", new Object())
                    .build();

    private HomePrefs() {
    }

    /**
     * The preferences of the named source file: read from the file itself until it is migrated,
     * then from the host store under namespaced keys.
     */
    public static SharedPreferences getNamespacedPrefs(Context context, String sourcePrefsFileName) {
        SharedPreferences hostPreferences = INSTANCE.get(context);
        // Once migrated, the source file is no longer opened.
        SharedPreferences sourcePreferences = isMigrated(hostPreferences, sourcePrefsFileName)
                ? null
                : context.getSharedPreferences(sourcePrefsFileName, Context.MODE_PRIVATE);
        return new NamespacedPreferences(sourcePrefsFileName, hostPreferences, sourcePreferences);
    }

    /** A missing flag reads as not migrated. */
    public static boolean isMigrated(SharedPreferences hostPreferences, String sourcePrefsFileName) {
        return hostPreferences.getBoolean(sourcePrefsFileName.concat("_fully_migrated"), false);
    }

    public static Object getMigrationLock(String sourcePrefsFileName) {
        if (!MIGRATION_LOCKS.containsKey(sourcePrefsFileName)) {
            throw new IllegalArgumentException(
                    "No lock registered for preference ".concat(sourcePrefsFileName));
        }
        return MIGRATION_LOCKS.get(sourcePrefsFileName);
    }

    /** For example, ("favprefs", "x") gives "favprefs_x". */
    public static String getKeyNameForPrefPostMigration(String sourcePrefsFileName, String key) {
        return sourcePrefsFileName + "_" + key;
    }

    /** Drops the file name and one separator character: ("favprefs", "favprefs_x") gives "x". */
    public static String getUnMigratedPrefName(String sourcePrefsFileName, String key) {
        return key.substring(sourcePrefsFileName.length() + 1);
    }
}
