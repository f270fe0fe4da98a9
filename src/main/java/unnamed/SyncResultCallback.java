package unnamed;

import com.google.android.clockwork.wcs.watchfaces.flavors.FlavorsSyncJobService;
import com.google.common.util.concurrent.FutureCallback;

import android.app.job.JobParameters;

import java.util.concurrent.Future;

/**
 * Ends the flavors sync job when its sync future completes, unless onStopJob already took that
 * future. A failure is logged under the given name and the job still ends without a reschedule.
 */
public final class SyncResultCallback implements FutureCallback {
    private final FlavorsSyncJobService service;
    private final String name;
    private final Future future;
    private final JobParameters jobParameters;

    public SyncResultCallback(FlavorsSyncJobService service, String name, Future future, JobParameters jobParameters) {
        this.service = service;
        this.name = name;
        this.future = future;
        this.jobParameters = jobParameters;
    }

    @Override
    public void onSuccess(Object result) {
        LogUtil.debug(FlavorsSyncJobService.TAG, name + " finished.");
        finish();
    }

    @Override
    public void onFailure(Throwable throwable) {
        LogUtil.warnWithThrowable(FlavorsSyncJobService.TAG, throwable, name + " failed.");
        finish();
    }

    private void finish() {
        if (service.pendingSync.compareAndSet(future, null)) {
            service.jobFinished(jobParameters, false);
        }
    }
}
