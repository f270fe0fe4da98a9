/*
 * Runs a subclass-supplied job on the background executor and reports completion to the callback
 * on the UI executor. onStartJob cancels any job still in flight, submits the new runnable and
 * stores its future in the shared future field. A listener clears that field only if it still
 * holds the same future, then calls callJobFinished for success, failure or cancellation alike.
 * onStopJob cancels and clears the field, so a stopped job still reports finished through its
 * listener.
 */
package com.google.android.clockwork.common.concurrent.jobservice;

import android.app.job.JobParameters;
import android.content.Context;

import com.google.android.clockwork.common.concurrent.CwRunnable;
import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.jobservices.CwJobServiceController;
import com.google.android.clockwork.common.jobservices.CwJobServiceController$JobFinishedCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import android.util.Log;

import java.util.concurrent.CancellationException;

/**
 * A JobServiceController that performs its work on a background thread.
 */
public abstract class CwBackgroundJobServiceController implements CwJobServiceController {
    private final ListeningExecutorService backgroundExecutor;
    private final ListeningExecutorService mainThreadExecutor;
    /**
     * The future of the job most recently started; null when none is running. It is written from
     * onStartJob, onStopJob and the listener.
     */
    ListenableFuture future;
    private final CwJobServiceController$JobFinishedCallback callback;

    public CwBackgroundJobServiceController(Context context, CwJobServiceController$JobFinishedCallback callback) {
        this.backgroundExecutor = ((IExecutors) Executors.INSTANCE.get(context)).getBackgroundExecutor();
        this.mainThreadExecutor = ((IExecutors) Executors.INSTANCE.get(context)).getUiExecutor();
        this.callback = callback;
    }

    @Override
    public final void onStartJob(JobParameters jobParameters) {
        // The runnable is created before the previous job is cancelled, so a throwing
        // createJobRunnable leaves that job running.
        final CwRunnable createJobRunnable = createJobRunnable();
        if (future != null) {
            // Cancelling with interruption keeps at most one job per controller in flight.
            future.cancel(true);
        }
        ListenableFuture submit = backgroundExecutor.submit(createJobRunnable);
        future = submit;
        // Listener callbacks run on the UI executor, so field updates and callJobFinished happen
        // on that thread.
        submit.addListener(new AbstractCwFutureListener("FinishBackgroundJob", submit) {
            @Override
            public final void onSuccess(Object result) {
                // If a newer job has already replaced the field, this stale listener must not
                // clear the newer job's future.
                if (CwBackgroundJobServiceController.this.future == submit) {
                    CwBackgroundJobServiceController.this.future = null;
                }
                callJobFinished(jobParameters);
            }

            @Override
            public final void onFailure(Throwable th) {
                if (CwBackgroundJobServiceController.this.future == submit) {
                    CwBackgroundJobServiceController.this.future = null;
                }
                // Cancellation from a restart or onStopJob is expected, so only other failures are
                // logged with the subclass tag.
                if (!(th instanceof CancellationException)) {
                    String tag = CwBackgroundJobServiceController.this.getTag();
                    Log.w("CwBgJobServiceCtrl", tag.length() != 0 ? "Job failed: ".concat(tag) : new String("Job failed: "), th);
                }
                // A failed or cancelled job still reports finished.
                callJobFinished(jobParameters);
            }
        }, mainThreadExecutor);
    }

    protected final void callJobFinished(JobParameters jobParameters) {
        callback.jobFinished(jobParameters, false);
    }

    protected abstract CwRunnable createJobRunnable();

    protected abstract String getTag();

    @Override
    public final boolean onStopJob() {
        if (future != null) {
            future.cancel(true);
            future = null;
        }
        return false;
    }
}
