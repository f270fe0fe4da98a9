package unnamed;

import android.app.job.JobParameters;

import com.google.android.apps.xcn.libraries.clearcut.persistence.LogCommitService;
import com.google.common.util.concurrent.FutureCallback;

/** Ends the commit job when its commit is done; a failed commit asks for the job to be rescheduled. */
public final class CommitJobCallback implements FutureCallback {
    private final LogCommitService service;
    private final JobParameters jobParameters;

    public CommitJobCallback(LogCommitService service, JobParameters jobParameters) {
        this.service = service;
        this.jobParameters = jobParameters;
    }

    @Override
    public final void onSuccess(Object result) {
        service.finishJob(jobParameters, false);
    }

    @Override
    public final void onFailure(Throwable t) {
        service.finishJob(jobParameters, true);
    }
}
