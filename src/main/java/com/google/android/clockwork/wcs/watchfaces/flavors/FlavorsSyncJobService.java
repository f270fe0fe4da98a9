/*
 * Runs a watch face flavors sync as a scheduled job. onStartJob asks the lazily provided syncer to
 * start a sync, keeps the returned future in pendingSync, and attaches a result callback that gets
 * this service, a log tag and the job parameters. onStopJob takes the future out of pendingSync
 * and cancels it. pendingSync is the only state shared by the two methods.
 */
package com.google.android.clockwork.wcs.watchfaces.flavors;

import android.app.job.JobParameters;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.FlavorsSyncer;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import dagger.Lazy;
import unnamed.LogUtil;
import unnamed.SyncResultCallback;

/**
 * Job service that syncs watch face flavors.
 */
public class FlavorsSyncJobService extends Hilt_FlavorsSyncJobService {

    public static final String TAG = "FlavorsSyncJobService";

    public Lazy flavorsSyncer;

    public final AtomicReference pendingSync = new AtomicReference<>(null);

    @Override
    public final boolean onStartJob(final JobParameters jobParameters) {
        LogUtil.debug(TAG, "Job started.");
        // The future is stored before the callback is attached, so onStopJob can find and cancel a
        // sync that has already started.
        pendingSync.set(((FlavorsSyncer) flavorsSyncer.get()).startSync());
        final String tag = TAG;
        // With directExecutor the callback runs on whatever thread completes the future, or right
        // away on this thread if the future is already done.
        Futures.addCallback((ListenableFuture) pendingSync.get(), new SyncResultCallback(this, tag.concat(".startSync"), (Future) pendingSync.get(), jobParameters), MoreExecutors.directExecutor());
        // Returning true tells the job scheduler the work goes on after this method returns.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // getAndSet(null) clears the field while reading it, so a second stop finds null and
        // cancels nothing; cancel(true) may interrupt a running sync.
        final ListenableFuture pendingSync = (ListenableFuture) this.pendingSync.getAndSet(null);
        if (pendingSync != null) {
            pendingSync.cancel(true);
        }
        // Returning true asks the job scheduler to reschedule the job.
        return true;
    }
}
