/*
 * Runs the one-time work after boot on the intent service's worker thread, using loggers,
 * executors and watch-face jobs injected lazily by its base class. It nudges another package to
 * refresh notifications, queues persistent-job cleanup, and tells the watch-face jobs about the
 * boot. It schedules periodic jobs, retries app installations, and records boot counters. The
 * finally block always releases the wake lock the receiver took.
 */
package com.google.android.clockwork.wcs.application.boot;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.packagemanager.AppGmsDependencyIntentService;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.wcs.jobs.PersistentJobCleanupRunnable;
import com.google.android.clockwork.wcs.watchfaces.WatchFaceBackgroundJobs;

import dagger.Lazy;

import java.util.concurrent.TimeUnit;

public final class BootCompletedService extends Hilt_BootCompletedService {
  public Lazy cwLogger;
  public Lazy executors;
  public Lazy watchFaceBackgroundJobs;

  protected final void onHandleIntent(Intent intent) {
    if (intent == null) {
      return;
    }
    try {
      sendBroadcast(new Intent("com.google.android.googlequicksearchbox.UPDATE_NOTIFICATIONS").setPackage("com.google.android.googlequicksearchbox"));
      // The cleanup runs on the background executor, so the watch faces are notified right after
      // it is queued, not after it finishes.
      JobScheduler jobScheduler = (JobScheduler) getSystemService(JobScheduler.class);
      ((IExecutors) executors.get()).getBackgroundExecutor().execute(new PersistentJobCleanupRunnable(jobScheduler, getPackageManager(), (CwEventLogger) cwLogger.get()));
      ((WatchFaceBackgroundJobs) watchFaceBackgroundJobs.get()).notifyOfBoot();
      ComponentName componentName = new ComponentName(this, "com.google.android.clockwork.home.deviceinfo.ReportingConsentSyncJobService");
      // Job id 0 repeats daily and only while charging. Scheduling an id already in use replaces
      // the earlier job, so scheduling again on every boot still leaves a single job.
      JobInfo jobInfo = new JobInfo.Builder(0, componentName).setPeriodic(TimeUnit.DAYS.toMillis(1L)).setRequiresCharging(true).build();
      getSystemService(JobScheduler.class).schedule(jobInfo);
      // Only userdebug and eng builds get the logging job. Its period comes from a flag and its
      // flex window is half that period; for example, 600000 ms gives a 300000 ms flex.
      if (Build.TYPE.equals("userdebug") || Build.TYPE.equals("eng")) {
        JobScheduler jobScheduler2 = (JobScheduler) getSystemService(JobScheduler.class);
        long longValue = ((Long) GKeys.EXECUTOR_LOGGING_MIN_INTERVAL_MS.retrieve()).longValue();
        jobScheduler2.schedule(new JobInfo.Builder(4, new ComponentName(this, "com.google.android.clockwork.home.concurrent.ExecutorLoggingJobService")).setPeriodic(longValue, longValue / 2).build());
      }
      startService(new Intent(this, AppGmsDependencyIntentService.class).setAction("com.google.android.clockwork.packagemanager.RETRY_INSTALLATIONS"));
      // Both settings read 0 when absent. After setup, each boot adds to the setup counter and to
      // exactly one of the provisioned or unprovisioned counters.
      if (Settings.System.getInt(getContentResolver(), "setup_wizard_has_run", 0) != 0) {
        int i = Settings.Global.getInt(getContentResolver(), "device_provisioned", 0);
        ((CwEventLogger) cwLogger.get()).incrementCounter(Counter.BOOT_AFTER_SETUP_COUNT);
        if (i != 0) {
          ((CwEventLogger) cwLogger.get()).incrementCounter(Counter.BOOT_AFTER_SETUP_PROVISIONED);
        } else {
          ((CwEventLogger) cwLogger.get()).incrementCounter(Counter.BOOT_AFTER_SETUP_UNPROVISIONED);
        }
      }
      ((CwEventLogger) cwLogger.get()).incrementCounter(Counter.WEAR_DEVICE_BOOT);
    } finally {
      // This runs even when a step throws, releasing the receiver's wake lock. A null intent
      // returns earlier and skips it.
      WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }
  }
}
