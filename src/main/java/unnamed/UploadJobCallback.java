package unnamed;

import android.app.job.JobParameters;

import com.google.android.apps.xcn.libraries.clearcut.uploader.ClearcutUploaderService;
import com.google.common.util.concurrent.FutureCallback;

/** Ends the upload job when its upload is done; a failed upload asks for the job to be rescheduled. */
public final class UploadJobCallback implements FutureCallback {
    private final ClearcutUploaderService service;
    private final JobParameters jobParameters;

    public UploadJobCallback(ClearcutUploaderService service, JobParameters jobParameters) {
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
