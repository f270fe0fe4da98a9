/*
 * Serves preference reads for twelve named files from one combined store held by COMBINED_PREFS.
 * openMigratingPreferences checks the file's flag in that store and wraps the store in a
 * PrefixedPreferences, passing the original file as fallback only while the flag is unset.
 * PREF_LOCKS and getLock hand out one lock object per file name. scheduleMigrations queues an
 * idle-time HomePrefsMigrationJobService job per file under a fixed job id.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.PersistableBundle;

import com.google.android.clockwork.home.common.prefs.HomePrefsMigrationJobService;

/**
 * Provides access to preference files that are migrated into a combined preference store.
 *
 * <p>A migrated preference file is marked by a {@code <name>_fully_migrated} flag in the combined
 * store; an un-migrated one lacks that flag.
 */
public final class HomePrefsMigrations {
    /**
     * Each name maps to its own plain Object used only as a lock; getLock refuses names missing
     * here.
     */
    public static final ImmutableMap PREF_LOCKS;

    public static final SingletonProvider COMBINED_PREFS;

    static {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        builder.put("com.google.android.clockwork.home_preferences", new Object());
        builder.put("PredictorModelPrefs", new Object());
        builder.put("WatchFaceFavorites", new Object());
        builder.put("com.google.android.clockwork.home.license.License", new Object());
        builder.put("database_tile_config_store", new Object());
        builder.put("friendly_app_names", new Object());
        builder.put("hotword_preferences", new Object());
        builder.put("launcherprefs", new Object());
        builder.put("muted_apps", new Object());
        builder.put("tom_prefs", new Object());
        builder.put("favprefs", new Object());
        builder.put("battery_saver_prefs", new Object());
        PREF_LOCKS = builder.build();
        COMBINED_PREFS = new SingletonProvider(
                PreferenceFactories.DEFAULT_PREFS, HomePrefsMigrations.class.getSimpleName());
    }

    /**
     * A missing flag reads as false, so an unknown name counts as not migrated.
     */
    public static boolean isMigrated(Context context, String sourcePrefsName) {
        return readMigrationFlag(
                (SharedPreferences) COMBINED_PREFS.getInstance(context), sourcePrefsName);
    }

    private HomePrefsMigrations() {
    }

    public static SharedPreferences openMigratingPreferences(Context context, String sourcePrefsName) {
        SharedPreferences mainPrefs = (SharedPreferences) COMBINED_PREFS.getInstance(context);

        SharedPreferences fallbackPrefs;
        // Once migrated, no fallback is opened, so reads come only from the combined store.
        if (readMigrationFlag(mainPrefs, sourcePrefsName)) {
            fallbackPrefs = null;
        } else {
            fallbackPrefs = SharedPreferencesLoader.getStrictPreferences(
                    context, sourcePrefsName);
        }
        return new PrefixedPreferences(sourcePrefsName, mainPrefs, fallbackPrefs);
    }

    public static Object getLock(String sourcePrefsName) {
        ImmutableMap locks = PREF_LOCKS;
        if (!locks.containsKey(sourcePrefsName)) {
            // For example "foo" throws with the message "No lock registered for preference foo".
            throw new IllegalArgumentException("No lock registered for preference ".concat(sourcePrefsName));
        }
        return locks.get(sourcePrefsName);
    }

    public static void scheduleMigrations(Context context) {
        // Each file keeps a fixed job id, 13 and then 15 through 25, which lets a later call
        // cancel that file's earlier job.
        scheduleMigration(context, "com.google.android.clockwork.home_preferences", 13);
        scheduleMigration(context, "PredictorModelPrefs", 15);
        scheduleMigration(context, "WatchFaceFavorites", 16);
        scheduleMigration(context, "com.google.android.clockwork.home.license.License", 17);
        scheduleMigration(context, "database_tile_config_store", 18);
        scheduleMigration(context, "friendly_app_names", 19);
        scheduleMigration(context, "hotword_preferences", 20);
        scheduleMigration(context, "launcherprefs", 21);
        scheduleMigration(context, "muted_apps", 22);
        scheduleMigration(context, "tom_prefs", 23);
        scheduleMigration(context, "favprefs", 24);
        scheduleMigration(context, "battery_saver_prefs", 25);
    }

    private static void scheduleMigration(Context context, String prefs, int jobId) {
        // Only a file whose flag is already set gets a job; for any other, nothing is cancelled or
        // scheduled.
        if (isMigrated(context, prefs)) {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
            // Cancelling by id first removes any pending job for this file before the new one is
            // scheduled.
            jobScheduler.cancel(jobId);
            PersistableBundle extras = new PersistableBundle();
            extras.putString("source_prefs_name", prefs);
            // These extras go to the job as its source file name and a mode value of 2.
            extras.putInt("migrate_or_revert", 2);
            LogUtil.infoFormat("HomePrefsMigration", "Scheduling migration for preference file %s", prefs);
            // The job runs only while the device is idle.
            jobScheduler.schedule(new JobInfo.Builder(jobId,
                    new ComponentName(context, HomePrefsMigrationJobService.class)).setRequiresDeviceIdle(true)
                    .setExtras(extras).build());
        }
    }

    public static String getFullyMigratedKey(String appPrefs) {
        // For example "favprefs" gives "favprefs_fully_migrated".
        return appPrefs.concat("_fully_migrated");
    }

    /**
     * Returns <code>true</code> if the given preferences file has already been migrated to the new
     * combined data scheme.
     */
    static boolean readMigrationFlag(SharedPreferences prefs, String appPrefs) {
        return prefs.getBoolean(getFullyMigratedKey(appPrefs), false);
    }

    /**
     * Joins a preference file name and a raw preference key into a combined key.
     */
    public static String joinKeys(String str, String str2) {
        // Delegates to TimerEvent.concatThree with the raw key first, the file name second and an
        // underscore.
        return TimerEvent.concatThree(str2, str, "_");
    }

    public static String stripPrefix(String str, String str2) {
        // Drops the first str.length() + 1 characters, the name plus one separator, without
        // checking that str2 starts with str; for example ("favprefs", "favprefs_x") gives "x",
        // and a str2 shorter than that throws StringIndexOutOfBoundsException.
        return str2.substring(str.length() + 1);
    }
}
