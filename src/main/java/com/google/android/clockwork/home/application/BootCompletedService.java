/*
 * Does the boot-time work for the intent passed on by the boot receiver. In order, it broadcasts a
 * notification refresh, starts a cleanup of persisted jobs on a background executor, and updates
 * the watch faces. It then schedules periodic jobs, starts the companion connection and package
 * retry services, and forces vibrate-when-ringing on. It logs boot events, resets wet mode and
 * restores the quick-actions mute. The finally block completes the wakeful intent however the work
 * ends.
 */
package com.google.android.clockwork.home.application;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.android.clockwork.home.packagemanager.AppGmsDependencyIntentService;
import com.google.android.clockwork.home.watchfaces.WatchFaceBackgroundJobs$WatchFaceBackgroundJobsImpl;
import com.google.android.clockwork.wcs.concurrent.ExecutorLoggingJobService;
import com.google.android.clockwork.wcs.watchfaces.WatchFacePackageJobService;

import java.util.concurrent.TimeUnit;

import android.support.v4.content.WakefulBroadcastReceiver;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.SharedPreferencesLoader;
import unnamed.SyncManager;
import unnamed.LogUtil;
import unnamed.WearEventCode;
import unnamed.BaseJobIntentService;
import unnamed.PersistentJobCleanup;
import unnamed.HomePrefsMigrations;
import unnamed.SoundButton;
import unnamed.MuteListener;
import unnamed.WearFlags;
import unnamed.Provider2;

public final class BootCompletedService extends BaseJobIntentService {
    public Provider2 watchFaceJobsProvider;
    public Provider2 quickActionsProvider;

    @Override
    protected final void onHandleIntent(Intent intent) {
        LogUtil.debugLoggableFormat("BootCompletedService", "onReceived=%s", intent);
        // A null intent returns before the try block, so completeWakefulIntent is not called for
        // it.
        if (intent == null) {
            return;
        }
        try {
            sendBroadcast(new Intent("com.google.android.googlequicksearchbox.UPDATE_NOTIFICATIONS").setPackage("com.google.android.googlequicksearchbox"));
            JobScheduler jobScheduler = (JobScheduler) getSystemService("jobscheduler");
            ((ExecutorProvider) ExecutorManager.flags.get(this)).getBackgroundExecutor().execute(new PersistentJobCleanup(jobScheduler, getPackageManager(), SyncManager.getInstance(this)));
            WatchFaceBackgroundJobs$WatchFaceBackgroundJobsImpl watchFaceJobs = (WatchFaceBackgroundJobs$WatchFaceBackgroundJobsImpl) watchFaceJobsProvider.get();
            LogUtil.debug("WatchFaceBackgroundJobs", "Notified of boot");
            watchFaceJobs.updateAllWatchFaces();
            // Daily watch face package job, only while charging and idle.
            ComponentName watchFaceComponent = new ComponentName((Context) watchFaceJobs.context, WatchFacePackageJobService.class);
            // Period is one day, 86,400,000 ms. Scheduling again with the same job id replaces the
            // existing job, so repeated boots do not stack copies.
            JobInfo watchFaceJob = new JobInfo.Builder(2, watchFaceComponent).setPeriodic(TimeUnit.DAYS.toMillis(1L))
                    .setRequiresCharging(true).setRequiresDeviceIdle(true).build();
            ((JobScheduler) ((Context) watchFaceJobs.context).getSystemService("jobscheduler")).schedule(watchFaceJob);
            // Daily reporting consent sync, only while charging.
            ComponentName consentComponent = new ComponentName(this, "com.google.android.clockwork.home.deviceinfo.ReportingConsentSyncJobService");
            // Uses a different job id, 0, so it does not replace the watch face job (2) or the
            // logging job (4).
            JobInfo consentJob = new JobInfo.Builder(0, consentComponent).setPeriodic(TimeUnit.DAYS.toMillis(1L))
                    .setRequiresCharging(true).build();
            ((JobScheduler) getSystemService("jobscheduler")).schedule(consentJob);
            Context applicationContext = getApplicationContext();
            if (ExecutorLoggingJobService.isLoggingEnabled()) {
                JobScheduler appJobScheduler = applicationContext.getSystemService(JobScheduler.class);
                // The flex is half the period: a 3,600,000 ms interval lets the job run in the
                // last 1,800,000 ms of each period.
                long periodMillis = (Long) WearFlags.executorLoggingMinIntervalMs.retrieve();
                appJobScheduler.schedule(new JobInfo.Builder(4,
                        new ComponentName(applicationContext, ExecutorLoggingJobService.class))
                        .setPeriodic(periodMillis, periodMillis / 2L).setRequiresDeviceIdle(true)
                        .setRequiresBatteryNotLow(true).build());
            }
            startService(new Intent().setClassName(this, "com.google.android.clockwork.home.companioncall.CompanionClientConnectionService"));
            // Written on every boot, so a user change to this setting is overwritten at the next
            // boot.
            Settings.System.putInt(getContentResolver(), "vibrate_when_ringing", 1);
            startService(new Intent(this, AppGmsDependencyIntentService.class).setAction("com.google.android.clockwork.packagemanager.RETRY_INSTALLATIONS"));
            SyncManager syncManager = SyncManager.getInstance(this);
            // Boot-after-setup counts are logged only once the setup wizard has run. Each such
            // boot is then split by device_provisioned into provisioned (non-zero) and
            // unprovisioned (zero).
            if (Settings.System.getInt(getContentResolver(),
                    "setup_wizard_has_run", 0) != 0) {
                int i = Settings.Global.getInt(getContentResolver(),
                        "device_provisioned", 0);
                syncManager.logEvent(WearEventCode.BOOT_AFTER_SETUP_COUNT);
                if (i != 0) {
                    syncManager.logEvent(WearEventCode.BOOT_AFTER_SETUP_PROVISIONED);
                } else {
                    syncManager.logEvent(WearEventCode.BOOT_AFTER_SETUP_UNPROVISIONED);
                }
            }
            // Logged on every boot, whether or not setup has run.
            SyncManager.getInstance(this).logEvent(WearEventCode.WEAR_DEVICE_BOOT);
            ((SharedPreferences) SharedPreferencesLoader.logger.get(this)).edit()
                    .putBoolean("wet_mode_status", false).apply();
            SharedPreferences preferences = (SharedPreferences) HomePrefsMigrations.COMBINED_PREFS.getInstance(this);
            int defaultVersion = SoundButton.defaultVersion;
            // Only a stored true mutes; false or a missing key leaves the mute state as it is.
            if (preferences.getBoolean("quickactions_muted", false)) {
                ((MuteListener) quickActionsProvider.get()).setMuted(true);
            }

        } finally {
            // In finally, so the wake lock tied to the intent is released even when a step above
            // throws.
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
    }
}
