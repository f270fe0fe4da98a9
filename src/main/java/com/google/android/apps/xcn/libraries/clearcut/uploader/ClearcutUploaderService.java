/*
 * Runs the log upload as a JobService for job IDs 9003 and 9004. onCreate marks the service ready
 * only when ComponentHolder holds a component, and that component then injects the upload provider
 * and the executor. onStartJob rejects work when the service is not ready or the ID is different.
 * Otherwise it starts the upload future with an UploadJobCallback that is given this service and
 * the parameters.
 */
package com.google.android.apps.xcn.libraries.clearcut.uploader;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import com.google.common.util.concurrent.Futures;

import unnamed.ClearcutUploaderServiceInjector;
import unnamed.ComponentHolder;
import unnamed.LightweightExecutor;
import unnamed.UploadJobCallback;
import unnamed.UploadProvider;

public final class ClearcutUploaderService
extends JobService {
    private boolean ready = false;
    public UploadProvider uploadProvider;
    public LightweightExecutor executor;

    public final void finishJob(JobParameters jobParameters, boolean bl) {
        Log.i((String)"UploaderService", (String)"Clearcut upload service is stopping.");
        this.jobFinished(jobParameters, bl);
    }

    public final void onCreate() {
        super.onCreate();
        Object component = ComponentHolder.get();
        if (component == null) {
            this.ready = false;
            return;
        }
        this.ready = true;
        ((ClearcutUploaderServiceInjector)component).inject(this);
    }

    public final boolean onStartJob(JobParameters jobParameters) {
        if (!this.ready) {
            return false;
        }
        if (jobParameters.getJobId() != 9003 && jobParameters.getJobId() != 9004) {
            return false;
        }
        Futures.addCallback(this.uploadProvider.get(), new UploadJobCallback(this, jobParameters), this.executor);
        // Returning true leaves the job running after this method, so jobFinished, reached through
        // finishJob, must end it.
        return true;
    }

    public final boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks JobScheduler to reschedule an upload that is stopped early.
        return true;
    }
}
