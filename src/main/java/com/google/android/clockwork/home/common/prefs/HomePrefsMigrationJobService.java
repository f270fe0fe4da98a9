/*
 * Runs a scheduled job that moves every entry of one named SharedPreferences file into the
 * combined preferences or moves them back, chosen by the migrate_or_revert extra (1 migrates, 2
 * reverts). In the combined file each entry is stored under a key built by
 * HomePrefsMigrations.joinKeys from the source name and the old key. A fully-migrated flag records
 * which direction last completed. The work runs under the per-file lock from HomePrefsMigrations;
 * while that file's edit count is above zero, the job is rescheduled instead. Every path returns
 * false, so no work continues after onStartJob.
 */
package com.google.android.clockwork.home.common.prefs;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.PersistableBundle;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.HomePrefsMigrations;
import unnamed.LogUtil;
import unnamed.SyncManager;
import unnamed.TimerEvent;
import unnamed.WearEventCode;

public final class HomePrefsMigrationJobService extends JobService {
    public static final int JOB_ID = 0;
    /**
     * Delay before a rescheduled attempt: 6 hours is 21,600,000 ms.
     */
    private static final long MIN_LATENCY_MILLIS = TimeUnit.HOURS.toMillis(6);

    /**
     * Copies one value from the snapshot to newKey by its runtime type and removes oldKey through
     * the other editor. A value of an unsupported type is logged and left in place. Neither editor
     * is applied here; callers apply both.
     */
    private static void migratePreference(
            Map<String, ?> prefs,
            SharedPreferences.Editor oldPrefs,
            SharedPreferences.Editor newPrefs,
            String oldKey,
            String newKey) {
        Object value = prefs.get(oldKey);

        if (value instanceof Boolean) {
            newPrefs.putBoolean((String) newKey, ((Boolean) value).booleanValue());
        } else if (value instanceof String) {
            newPrefs.putString((String) newKey, (String) value);
        } else if (value instanceof Integer) {
            newPrefs.putInt((String) newKey, ((Integer) value).intValue());
        } else if (value instanceof Long) {
            newPrefs.putLong((String) newKey, ((Long) value).longValue());
        } else if (value instanceof Float) {
            newPrefs.putFloat((String) newKey, ((Float) value).floatValue());
        } else if (value instanceof Set) {
            newPrefs.putStringSet((String) newKey, (Set) value);
        } else {
            LogUtil.error(
                    "HomePrefsMigration",
                    "unable to migrate pref of type ".concat(String.valueOf(value.getClass())));
            return;
        }

        oldPrefs.remove((String) oldKey);
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        PersistableBundle extras = jobParameters.getExtras();
        String oldFullPrefsName = extras.getString("source_prefs_name");
        // Migration (type 1) also needs the source name to have an entry in PREF_LOCKS; a revert
        // does not.
        if (extras == null
                || oldFullPrefsName == null
                || !extras.containsKey("migrate_or_revert")
                || (!HomePrefsMigrations.PREF_LOCKS.containsKey(oldFullPrefsName)
                && extras.getInt("migrate_or_revert") == 1)) {
            LogUtil.error(
                    "HomePrefsMigration", "Unable to start job without source prefs name or job type");
            return false;
        }
        // The edit check and the copy run while holding the per-file lock, so other holders of the
        // same lock cannot interleave with them.
        synchronized (HomePrefsMigrations.getLock(oldFullPrefsName)) {
            // A count above zero under <name>_editing means the file is being edited, so the job
            // is rescheduled with the same ID and extras, at least six hours later and only while
            // the device is idle.
            if (((SharedPreferences)HomePrefsMigrations.COMBINED_PREFS.get(this)).getInt(oldFullPrefsName.concat("_editing"), 0) > 0) {
                LogUtil.error(
                        "HomePrefsMigration",
                        TimerEvent.wrapString(
                                oldFullPrefsName,
                                "Rescheduling migration of ",
                                " because currently editing"));
                ((JobScheduler) getSystemService("jobscheduler"))
                        .schedule(
                                new JobInfo
                                        .Builder(
                                        jobParameters.getJobId(),
                                        new ComponentName(
                                                this, HomePrefsMigrationJobService.class))
                                        .setMinimumLatency(MIN_LATENCY_MILLIS)
                                        .setRequiresDeviceIdle(true)
                                        .setExtras(extras)
                                        .build());
                return false;
            }

            SharedPreferences.Editor newPrefs;
            switch (extras.getInt("migrate_or_revert")) {
                case 1:
                    LogUtil.debugFormat("HomePrefsMigration", "Migrating preference file %s", oldFullPrefsName);
                    newPrefs = ((SharedPreferences)HomePrefsMigrations.COMBINED_PREFS.get(this)).edit();
                    // With no XML file for the source there is nothing to copy, so the file is
                    // just marked fully migrated.
                    if (!new File(getApplicationInfo().dataDir + "/shared_prefs/" + oldFullPrefsName + ".xml").exists()) {
                        newPrefs.putBoolean(HomePrefsMigrations.getFullyMigratedKey(oldFullPrefsName), true)
                                .apply();
                    } else {
                        SharedPreferences oldPrefsFile = getSharedPreferences(oldFullPrefsName, Context.MODE_PRIVATE);

                        // Iterating a snapshot from getAll while removals go to a separate editor
                        // keeps the walked map unchanged.
                        Map<String, ?> oldPrefs = oldPrefsFile.getAll();
                        SharedPreferences.Editor oldPrefsEditor = oldPrefsFile.edit();
                        for (String key : oldPrefs.keySet()) {
                            migratePreference(
                                    oldPrefs,
                                    oldPrefsEditor,
                                    newPrefs,
                                    key,
                                    HomePrefsMigrations.joinKeys(oldFullPrefsName, key));
                        }

                        // The combined prefs, including the flag, are applied before the old
                        // file's removals, so values reach their new place before leaving the old
                        // one.
                        newPrefs.putBoolean(HomePrefsMigrations.getFullyMigratedKey(oldFullPrefsName), true).apply();
                        oldPrefsEditor.apply();
                        SyncManager.getInstance(this)
                                .logEvent(WearEventCode.WEAR_HOME_PERFORMANCE_PREFERENCE_MIGRATED);
                    }

                    LogUtil.debugFormat(
                            "HomePrefsMigration", "Finished migrating preference file %s", oldFullPrefsName);
                    break;
                case 2:
                    LogUtil.debugFormat(
                            "HomePrefsMigration", "Un Migrating preference file %s", oldFullPrefsName);
                    SharedPreferences unifiedPrefs = (SharedPreferences)HomePrefsMigrations.COMBINED_PREFS
                            .get(this);
                    newPrefs = unifiedPrefs.edit();
                    // If the flag is not set there is nothing to move back, so only the flag is
                    // written as false.
                    if (!unifiedPrefs.getBoolean(HomePrefsMigrations.getFullyMigratedKey(oldFullPrefsName), false)) {
                        newPrefs.putBoolean(HomePrefsMigrations.getFullyMigratedKey(oldFullPrefsName), false)
                                .apply();
                    } else {
                        SharedPreferences.Editor oldPrefsEditor =
                                getSharedPreferences(oldFullPrefsName, Context.MODE_PRIVATE).edit();

                        Map<String, ?> unifiedKeysToValues = unifiedPrefs.getAll();
                        for (String key : unifiedKeysToValues.keySet()) {
                            // Only keys with this file's joinKeys prefix are moved, except the
                            // edit-count key; each goes back to the source file under its stripped
                            // name and is removed from the combined prefs.
                            if (key.startsWith(HomePrefsMigrations.joinKeys(oldFullPrefsName, ""))
                                    && !key.equals(oldFullPrefsName.concat("_editing"))) {
                                migratePreference(
                                        unifiedKeysToValues,
                                        newPrefs,
                                        oldPrefsEditor,
                                        key,
                                        HomePrefsMigrations.stripPrefix(oldFullPrefsName, key));
                            }
                        }

                        // The source file is applied first and the combined file second, the
                        // reverse of the migrate order, again placing values before removing them.
                        oldPrefsEditor.apply();
                        newPrefs.putBoolean(
                                HomePrefsMigrations.getFullyMigratedKey(oldFullPrefsName), false)
                                .apply();
                        SyncManager.getInstance(this)
                                .logEvent(WearEventCode.WEAR_HOME_PERFORMANCE_PREFERENCE_UN_MIGRATED);
                    }
                    LogUtil.debugFormat(
                            "HomePrefsMigration", "Finished migrating preference file %s", oldFullPrefsName);
                    break;
            }

            // false tells JobScheduler the work is finished; any retry was already scheduled
            // above.
            return false;
        }
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // true asks JobScheduler to reschedule the job if it is stopped before finishing.
        return true;
    }
}
