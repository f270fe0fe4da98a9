package com.google.android.clockwork.home.logging.snapshot;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import androidx.wear.ambient.AmbientModeSupport;

import com.google.android.clockwork.common.logging.CwEventLogger;
import unnamed.WearFlags;

import unnamed.InjectedJobService;
import com.google.android.clockwork.common.logging.snapshot.SnapshotLogger;

import unnamed.SnapshotJobController;

/**
 *  Job service that runs snapshot logging jobs.
 */
public class SnapshotLoggingJobService extends InjectedJobService {
  /**
   * Default flags value of zero.
   */
  public static final int NO_FLAGS = 0;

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
        new JobInfo.Builder(JOB_ID, new ComponentName(context, SnapshotLoggingJobService.class))
            .setPeriodic(periodMs)
            .setPersisted(true)
            .build());
  }

  public SnapshotLogger snapshotLogger;

  public javax.inject.Provider configProvider;

  public javax.inject.Provider savedStateLoggerProvider;

  public javax.inject.Provider launcherStateLoggerProvider;

  public javax.inject.Provider wearAppLoggerProvider;

  public Boolean lazyLoggerEnabled;

  /**
   * Builds a new task controller bound to this service on every call rather than reusing one.
   */
  @Override
  protected final SnapshotJobController createController() {
    return new SnapshotJobController(this);
  }
}
