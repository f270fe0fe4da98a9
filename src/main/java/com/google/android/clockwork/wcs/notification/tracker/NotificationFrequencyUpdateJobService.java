/*
 * Schedules and hosts a daily periodic job, persisted across reboots, that republishes
 * notification frequency data. updateSchedule registers the job under a fixed id only when no job
 * with that id is pending. getController builds the job's controller from the tracker that the
 * parent class injects during onCreate.
 */
package com.google.android.clockwork.wcs.notification.tracker;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.clockwork.common.jobservices.CwJobServiceController;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.tmp.mutedapps.NotificationFrequencyTracker;

import dagger.Lazy;

import java.time.Duration;

public class NotificationFrequencyUpdateJobService extends Hilt_NotificationFrequencyUpdateJobService {

  private static final String TAG = "NotifFreqUpdateJob";

  private static final int JOB_ID = 26;

  private static final long INTERVAL_MS = Duration.ofDays(1).toMillis();

  public Lazy<NotificationFrequencyTracker> notificationFrequencyTracker;

  /**
   * Calling this again while the job is pending changes nothing, so the existing period and
   * settings are kept.
   */
  public static void updateSchedule(Context context, JobScheduler scheduler) {
    // Assume still scheduled if there is a pending job
    if (scheduler.getPendingJob(JOB_ID) == null) {
      LogUtil.logD(TAG, "Scheduling job with period: %d", INTERVAL_MS);
      JobInfo jobInfo =
          new JobInfo.Builder(
                  JOB_ID,
                  new ComponentName(context, NotificationFrequencyUpdateJobService.class))
              .setPeriodic(INTERVAL_MS)
              .setPersisted(true)
              .build();

      LogUtil.logDOrNotUser(TAG, "Scheduling job id=%d", JOB_ID);
      scheduler.schedule(jobInfo);
    } else {
      LogUtil.logDOrNotUser(TAG, "Job already scheduled, not scheduling new one.");
    }
  }

  @Override
  protected final CwJobServiceController getController() {
    // The service is passed as both context and finish callback. Resolving the lazy tracker here
    // depends on onCreate having already set the field.
    return new NotificationFrequencyUpdateJobService$NotificationFrequencyUpdateJobController(this, this,
        notificationFrequencyTracker.get());
  }

}
