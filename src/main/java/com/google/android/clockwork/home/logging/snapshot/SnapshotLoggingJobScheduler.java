package com.google.android.clockwork.home.logging.snapshot;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.clockwork.common.logging.CwEventLogger;
import unnamed.WearFlags;

/**
 * Schedules the periodic snapshot logging job; the job service is named by its class name.
 */
public final class SnapshotLoggingJobScheduler {
  /** The id the periodic snapshot job is scheduled under. */
  public static final int JOB_ID = 5;

  /**
   * Schedules the periodic snapshot job with the flagged period, or cancels it when the period is
   * zero or less. An unchanged pending job is left alone so its period does not restart.
   */
  public static void updateSchedule(Context context, JobScheduler jobScheduler, CwEventLogger cwEventLogger) {
    long periodMs = (Long) WearFlags.snapshotLoggingPeriodMs.get();
    if (periodMs <= 0) {
      jobScheduler.cancel(JOB_ID);
      return;
    }
    JobInfo pendingJob = jobScheduler.getPendingJob(JOB_ID);
    if (pendingJob != null && pendingJob.getIntervalMillis() == periodMs) {
      return;
    }
    jobScheduler.schedule(
        new JobInfo.Builder(JOB_ID, new ComponentName(context, "com.google.android.clockwork.home.logging.snapshot.SnapshotLoggingJobService"))
            .setPeriodic(periodMs)
            .setPersisted(true)
            .build());
  }
}
