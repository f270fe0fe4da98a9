/*
 * Runs the log commit as a JobService for job IDs 9005 and 9006. onCreate marks the service ready
 * only when ComponentHolder holds a component, and that component then injects the provider and
 * the executor. onStartJob refuses work when the service is not ready or the ID is different.
 * Otherwise it starts the commit future with a CommitJobCallback that is given this service and
 * the parameters, while finishJob logs and calls jobFinished.
 */
package com.google.android.apps.xcn.libraries.clearcut.persistence;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import com.google.common.util.concurrent.Futures;

import unnamed.CommitJobCallback;
import unnamed.CommitProvider;
import unnamed.ComponentHolder;
import unnamed.LightweightExecutor;
import unnamed.LogCommitServiceInjector;

public final class LogCommitService
extends JobService {
    public CommitProvider commitProvider;
    private boolean ready = false;
    public LightweightExecutor executor;

    public final void finishJob(JobParameters jobParameters, boolean bl) {
        Log.i((String)"LogCommitService", (String)"Clearcut log commit service is stopping.");
        this.jobFinished(jobParameters, bl);
    }

    public final void onCreate() {
        super.onCreate();
        Log.v((String)"LogCommitService", (String)"LogCommitService created");
        Object component = ComponentHolder.get();
        if (component == null) {
            this.ready = false;
            return;
        }
        this.ready = true;
        ((LogCommitServiceInjector)component).inject(this);
    }

    public final void onDestroy() {
        Log.v((String)"LogCommitService", (String)"LogCommitService destroyed");
        super.onDestroy();
    }

    public final boolean onStartJob(JobParameters jobParameters) {
        if (!this.ready) {
            return false;
        }
        if (jobParameters.getJobId() != 9005 && jobParameters.getJobId() != 9006) {
            return false;
        }
        Futures.addCallback(this.commitProvider.get(), new CommitJobCallback(this, jobParameters), this.executor);
        // Returning true keeps the job open after this method returns, so jobFinished has to be
        // called later.
        return true;
    }

    public final boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks JobScheduler to reschedule the job if it is stopped before it
        // finishes.
        return true;
    }
}
