package com.google.android.clockwork.wcs.watchfaces;

import android.app.job.JobParameters;

import unnamed.LogUtil;

import dagger.Lazy;

public final class WatchFacePackageJobService extends Hilt_WatchFacePackageJobService {
  /** Set by injection (the Hilt base's onCreate) before the job runs. */
  public Lazy watchFaceBackgroundJobs;

  @Override
  public final boolean onStartJob(JobParameters params) {
    ((WatchFaceBackgroundJobs) watchFaceBackgroundJobs.get()).updateAllWatchFaces();
    // False means no work remains after return, because updateAllWatchFaces runs synchronously.
    return false;
  }

  @Override
  public final boolean onStopJob(JobParameters params) {
    LogUtil.debug("WatchFacePackageJobSrvc", "onStopJob called by system.");
    // False means the job is not rescheduled when the system stops it.
    return false;
  }
}
