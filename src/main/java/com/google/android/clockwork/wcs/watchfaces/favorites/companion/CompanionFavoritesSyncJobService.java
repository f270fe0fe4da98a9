package com.google.android.clockwork.wcs.watchfaces.favorites.companion;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import android.app.job.JobParameters;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.clockwork.common.logging.LogUtil;

import dagger.Lazy;

/**
 * A job service that is used to sync watch face favorites with the companion.
 */
public class CompanionFavoritesSyncJobService extends Hilt_CompanionFavoritesSyncJobService {
    /** Set by injection (the Hilt base's onCreate) before the job runs. */
    public Lazy syncManager;
    public Lazy journal;

    /**
     * Holds the sync in progress; onStopJob clears it so a stop cancels it at most once.
     */
    public final AtomicReference<ListenableFuture> runningSync = new AtomicReference<>(null);

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        LogUtil.logD("CompanionFavoritesSyncJob", "Job started");
        ListenableFuture sync = ((CompanionFavoritesSyncManager) syncManager.get()).startSync();
        runningSync.set(sync);
        // When the sync completes, the job ends unless onStopJob has already taken the future.
        sync.addListener(
                () -> {
                    if (runningSync.compareAndSet(sync, null)) {
                        jobFinished(jobParameters, false);
                    }
                },
                MoreExecutors.directExecutor());
        return true; // Work is still ongoing
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // getAndSet(null) lets only one caller take the running future and cancel it.
        final ListenableFuture currentRun = runningSync.getAndSet(null);
        if (currentRun != null) {
            // True lets cancel interrupt a sync that is already running.
            currentRun.cancel(true);
        }
        ((CompanionFavoritesSyncManager) syncManager.get()).stopSync();
        return true; // Reschedule
    }
}
