package com.google.android.clockwork.wcs.watchfaces;

import android.app.job.JobParameters;

import unnamed.InjectingJobService;
import unnamed.LogUtil;
import unnamed.Provider2;
import unnamed.WatchFaceSupport;

public final class WatchFacePackageJobService extends InjectingJobService {
  public Provider2 provider;

  @Override
  public final boolean onStartJob(JobParameters params) {
    ((WatchFaceSupport) provider.get()).updateWatchFaces();
    // False means no work remains after return, because updateWatchFaces runs synchronously.
    return false;
  }

  @Override
  public final boolean onStopJob(JobParameters params) {
    LogUtil.debug("WatchFacePackageJobSrvc", "onStopJob called by system.");
    // False means the job is not rescheduled when the system stops it.
    return false;
  }
}
