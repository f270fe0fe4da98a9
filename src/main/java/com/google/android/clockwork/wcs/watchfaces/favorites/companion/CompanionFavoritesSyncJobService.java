package com.google.android.clockwork.wcs.watchfaces.favorites.companion;

import com.google.common.util.concurrent.MoreExecutors;
import android.app.job.JobParameters;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.BaseSyncJobService;
import javax.inject.Provider;
import unnamed.SyncCallback;
import unnamed.SyncFuture;
import unnamed.WcsLog;

/**
 * A {@link BaseSyncJobService} that is used to sync watch face favorites with the companion.
 */
public class CompanionFavoritesSyncJobService extends BaseSyncJobService {

    public Provider syncManagerProvider;
    public Provider dependencyProvider;
    /**
     * Holds the sync in progress; onStopJob clears it so a stop cancels it at most once.
     */
    public final AtomicReference<SyncFuture> runningSync = new AtomicReference<>(null);

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        WcsLog.logDebug("CompanionFavoritesSyncJob", "Job started");

        runningSync.set(((CompanionFavoritesSyncManager) syncManagerProvider.get()).startSync());

        // The callback receives this service, the future and the parameters, so it can act when
        // the sync completes.
        runningSync.get().addListener(
                new SyncCallback(this, (Future) runningSync.get(), jobParameters),
                MoreExecutors.directExecutor());

        return true; // Work is still ongoing
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // getAndSet(null) lets only one caller take the running future and cancel it.
        final SyncFuture currentRun = runningSync.getAndSet(null);
        if (currentRun != null) {
            // True lets cancel interrupt a sync that is already running.
            currentRun.cancel(true);
        }
        ((CompanionFavoritesSyncManager) syncManagerProvider.get()).stopSync();

        return true; // Reschedule
    }
}
