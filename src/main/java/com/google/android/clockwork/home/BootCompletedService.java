/*
 * Runs post-boot work in an IntentService started by BootCompletedReceiver. onCreate prepares the
 * stream client and home preferences, which onHandleIntent then reads. onHandleIntent runs
 * per-boot tasks: broadcasts, survey alarms, job scheduling, contact sync and service starts. It
 * also runs one-time migrations, each guarded by a preference flag that is set after its work is
 * done. The finally block always releases the receiver's wake lock.
 */
package com.google.android.clockwork.home;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.home.companioncall.CompanionClientConnectionService;
import com.google.android.clockwork.home.contacts.sync.ContactsSyncService;
import com.google.android.clockwork.home.deviceinfo.ReportingConsentSyncJobService;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.hats.HatsUtil;
import com.google.android.clockwork.home.packagemanager.AppGmsDependencyIntentService;
import com.google.android.clockwork.home.watchfaces.WatchFaceBackgroundJobs;
import com.google.android.clockwork.settings.DefaultAmbientConfig;
import com.google.android.clockwork.stream.StreamClientWrapper;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class BootCompletedService extends IntentService {
    /**
     * Names of top-level files that migrateDeleteUnusedFiles keeps.
     */
    public static final ImmutableList WHITELISTED_FILES = ImmutableList.of("featureFlags");
    public SharedPreferences mHomePreferences;
    public final StreamClientWrapper mStreamClientWrapper = new StreamClientWrapper(this);

    public BootCompletedService() {
        super("BootCompletedService");
    }

    /**
     * Preferences are loaded here because onCreate runs before onHandleIntent, which depends on
     * them.
     */
    public void onCreate() {
        super.onCreate();
        this.mStreamClientWrapper.init();
        this.mHomePreferences = (SharedPreferences) HomePrefs.INSTANCE.get(this);
    }

    public void onDestroy() {
        this.mStreamClientWrapper.destroy();
        super.onDestroy();
    }

    protected void onHandleIntent(Intent intent) {
        if (Log.isLoggable("BootCompletedService", Log.DEBUG)) {
            String valueOf = String.valueOf(intent);
            Log.d("BootCompletedService", new StringBuilder(valueOf.length() + 11).append("onReceived=").append(valueOf).toString());
        }
        try {
            sendBroadcast(new Intent("com.google.android.googlequicksearchbox.UPDATE_NOTIFICATIONS").setPackage("com.google.android.googlequicksearchbox"));
            HatsUtil.maybeRecordSystemUpdateTime(this);
            HatsUtil.maybeSetHatsTriggerAlarm(this);
            FeatureFlags.INSTANCE.get(this).isCancelJobsWithoutValidComponentsEnabled();
            ((WatchFaceBackgroundJobs) WatchFaceBackgroundJobs.INSTANCE.get(this)).notifyOfBoot();
            JobScheduler jobScheduler = (JobScheduler) getSystemService("jobscheduler");
            ComponentName componentName = new ComponentName(this, ReportingConsentSyncJobService.class);
            // One day is 86,400,000 ms. The job runs at most once per period, and only while
            // charging.
            long days = TimeUnit.DAYS.toMillis(1);
            // The job uses id 0, so scheduling again on every boot replaces the earlier job
            // instead of adding another.
            jobScheduler.schedule(new JobInfo.Builder(0, componentName)
                    .setPeriodic(days)
                    .setRequiresCharging(true)
                    .build());
            ContactsSyncService.syncContacts(this);
            startService(new Intent(this, CompanionClientConnectionService.class));
            // This setting is written on every boot, not just once.
            Settings.System.putInt(getContentResolver(), "vibrate_when_ringing", 1);
            startService(new Intent(this, AppGmsDependencyIntentService.class).setAction("com.google.android.clockwork.packagemanager.RETRY_INSTALLATIONS"));
            // Copies the stored tilt_to_wake preference (default true) into the ambient config
            // once; the flag stops the copy from running on later boots.
            if (!this.mHomePreferences.getBoolean("tilt_to_wake_migrated", false)) {
                boolean z = this.mHomePreferences.getBoolean("tilt_to_wake", true);
                DefaultAmbientConfig.getInstance(this).setTiltToWake(z);
                this.mHomePreferences.edit().putBoolean("tilt_to_wake_migrated", true).apply();
            }
            if (!this.mHomePreferences.getBoolean("do_not_disturb_feldspar_migrated", false)) {
                ((NotificationManager) getSystemService("notification")).setNotificationPolicy(new NotificationManager.Policy(16, 2, 2));
                this.mHomePreferences.edit().putBoolean("do_not_disturb_feldspar_migrated", true).apply();
            }
            migrateDeleteUnusedFiles();
        } finally {
            // The wake lock is released even if a step above throws.
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
    }

    /**
     * Only plain files directly in the files directory are deleted; directories and their contents
     * stay. The flag is set after the loop, so the sweep runs once even if a delete fails.
     */
    private final void migrateDeleteUnusedFiles() {
        if (!this.mHomePreferences.getBoolean("delete_unused_files_migrated", false)) {
            for (File file : getFilesDir().listFiles()) {
                if (!file.isDirectory() && !WHITELISTED_FILES.contains(file.getName())) {
                    file.delete();
                }
            }
            this.mHomePreferences.edit().putBoolean("delete_unused_files_migrated", true).apply();
        }
    }
}
