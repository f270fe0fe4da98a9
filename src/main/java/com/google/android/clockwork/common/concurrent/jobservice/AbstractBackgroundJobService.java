package com.google.android.clockwork.common.concurrent.jobservice;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.concurrent.CwRunnable;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.CancellationException;

/**
 * Runs a job in the background and finishes the job once the background work completes. <p/>
 * The Service object remains the same for consecutive job executions; a job that is still
 * running is cancelled when a new one starts.
 */
@TargetApi(21)
public abstract class AbstractBackgroundJobService extends JobService {

    /**
     * Set once in onCreate; onStartJob assumes onCreate has already run.
     */
    private ListeningExecutorService backgroundExecutor;

    private ListeningExecutorService mainThreadExecutor;

    public ListenableFuture future;

    @Override
    public void onCreate() {
        super.onCreate();
        // The executors are looked up once per service instance and reused for every job started
        // on it.
        IExecutors executors = Executors.INSTANCE.get(this);
        backgroundExecutor = executors.getBackgroundExecutor();
        mainThreadExecutor = executors.getUiExecutor();
    }

    /**
     * Gets the job tag, used in log messages.
     */
    public abstract String getTag();

    @Override
    public final boolean onStartJob(JobParameters params) {
        CwRunnable runnable = createJobRunnable(this, params);
        if (runnable == null) {
            // Returning false tells the scheduler there is no pending work, so no jobFinished call
            // follows for these params.
            return false;
        }

        // The service object is reused, so a run from an earlier start may still be active and is
        // cancelled before its future is replaced.
        if (future != null) {
            future.cancel(true);
        }

        final ListenableFuture jobFuture = backgroundExecutor.submit(runnable);
        future = jobFuture;
        // The listener runs on the main-thread executor, the thread that also calls onStartJob and
        // onStopJob, so the future field is only written there.
        future.addListener(
                new AbstractCwFutureListener<Object>("FinishBackgroundJob", future) {
                    @Override
                    public final void onSuccess(Object result) {
                        if (AbstractBackgroundJobService.this.future == jobFuture) {
                            AbstractBackgroundJobService.this.future = null;
                        }
                        // Passing false means the job is not rescheduled, even though the work
                        // ran.
                        jobFinished(params, false);
                    }

                    @Override
                    public final void onFailure(Throwable t) {
                        if (AbstractBackgroundJobService.this.future == jobFuture) {
                            AbstractBackgroundJobService.this.future = null;
                        }
                        // Cancellation comes from a newer start or from onStopJob, so it is not
                        // logged as a failure.
                        if (!(t instanceof CancellationException)) {
                            Log.w(
                                    "AbsBgJobService",
                                    "Job failed: " + getTag(),
                                    t);
                        }
                        // A failed run is finished without a reschedule request, just like a
                        // successful one.
                        jobFinished(params, false);
                    }
                },
                mainThreadExecutor);

        // True keeps the job active until jobFinished is called from the listener.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        if (future != null) {
            future.cancel(true);
            future = null;
        }
        // The scheduler reschedules the job when this returns true.
        return jobNeedsReschedulingWhenStopped();
    }

    /** Creates a runnable that will be submitted to a background thread, or null to skip the job. */
    public abstract CwRunnable createJobRunnable(Context context, JobParameters params);

    /** Whether the job must be rescheduled when it's stopped. */
    public abstract boolean jobNeedsReschedulingWhenStopped();
}
