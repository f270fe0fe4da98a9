package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Runs when IncidentReportService's upload future is done: finishes the job, asking the scheduler
 * for a retry (with the job's backoff) when the upload failed.
 */
public final class IncidentReportJobCallback implements Runnable {
    private final JobService service;
    private final Future future;
    private final JobParameters params;

    public IncidentReportJobCallback(JobService service, Future future, JobParameters params) {
        this.service = service;
        this.future = future;
        this.params = params;
    }

    @Override
    public final void run() {
        boolean reschedule;
        try {
            Object uploaded = Futures.getDone(future);
            Log2.i("IncidentReportService", "Incident report upload finished, uploaded: " + uploaded);
            reschedule = false;
        } catch (ExecutionException | RuntimeException e) {
            Log2.e("IncidentReportService", "Incident report upload failed: " + e);
            reschedule = true;
        }
        service.jobFinished(params, reschedule);
    }
}
