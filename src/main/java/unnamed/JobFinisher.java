/*
 * Finishes a ComplicationJobService job when an update completes, passing false so the job is not
 * rescheduled; it holds the service and that job's parameters.
 */
package unnamed;

import android.app.job.JobParameters;

import com.google.android.clockwork.wcs.complications.ComplicationJobService;

public final class JobFinisher implements UpdateCallback {
    public final ComplicationJobService jobService;
    public final JobParameters jobParams;

    public JobFinisher(ComplicationJobService service, JobParameters params) {
        this.jobService = service;
        this.jobParams = params;
    }

    @Override
    public final void onComplete() {
        jobService.jobFinished(jobParams, false);
    }
}
