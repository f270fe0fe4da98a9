package com.google.android.clockwork.home.watchfaces;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

/**
 * Starts the update of all watch faces ({@link WatchFaceBackgroundJobs}) when the job runs.
 */
public final class WatchFacePackageJobService extends JobService {

    @Override
    public final boolean onStartJob(JobParameters params) {
        if (Log.isLoggable("WatchFacePackageJobSrvc", Log.DEBUG)) {
            Log.d("WatchFacePackageJobSrvc", "onStartJob");
        }
        ((WatchFaceBackgroundJobs) WatchFaceBackgroundJobs.INSTANCE.get(this)).updateAllWatchFaces();
        // Returning false reports the job finished once updateAllWatchFaces() returns, so the scheduler will not
        // wait for jobFinished.
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        return false;
    }
}
