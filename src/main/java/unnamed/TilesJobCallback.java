package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.google.android.clockwork.wcs.tiles.TilesBackendDataController$Callback;

/** Ends the tile update job once the provider's request completes; the job is not rescheduled. */
public final class TilesJobCallback implements TilesBackendDataController$Callback {
    private final JobService service;
    private final JobParameters params;

    public TilesJobCallback(JobService service, JobParameters params) {
        this.service = service;
        this.params = params;
    }

    @Override
    public final void onRequestComplete() {
        service.jobFinished(params, false);
    }
}
