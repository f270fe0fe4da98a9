package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.google.android.clockwork.home.dataproviders.ProviderConnectionManager;

/**
 * Ends a job once the provider update it asked for has ended. The job is not rescheduled, the same
 * as a job stopped early.
 */
public final class JobFinishCallback implements ProviderConnectionManager.OnUpdateEndedCallback {
    private final JobService service;
    private final JobParameters params;

    public JobFinishCallback(JobService service, JobParameters params) {
        this.service = service;
        this.params = params;
    }

    @Override
    public final void onUpdateEnded() {
        service.jobFinished(params, false);
    }
}
