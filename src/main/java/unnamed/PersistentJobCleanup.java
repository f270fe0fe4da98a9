/*
 * Removes persisted scheduled jobs whose target service can no longer be resolved. Each run logs a
 * run event, then walks all pending jobs. For each persisted job it probes the service through
 * PackageManager, and if the lookup throws NameNotFoundException it cancels the job and logs a
 * removal event.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.pm.PackageManager;

import java.util.List;

public final class PersistentJobCleanup extends AbstractCwRunnable {
    private final SyncManager syncManager;
    private final JobScheduler jobScheduler;

    @Override
    public final void run() {
        syncManager.logEvent(WearEventCode.WEAR_HOME_PERSISTENT_JOB_REMOVAL_RUN);
        List<JobInfo> pendingJobs = jobScheduler.getAllPendingJobs();

        for (JobInfo job : pendingJobs) {
            // Non-persisted jobs are never checked or cancelled.
            if (job.isPersisted()) {
                try {
                    // The returned ServiceInfo is discarded; the call only tests whether the
                    // service component still resolves.
                    packageManager.getServiceInfo(
                            job.getService(),
                            131072);
                } catch (PackageManager.NameNotFoundException e) {
                    // If the service doesn't exist anymore, remove the job.
                    jobScheduler.cancel(job.getId());
                    syncManager.logEvent(WearEventCode.WEAR_HOME_PERSISTENT_JOB_REMOVED);
                }
            }
        }
    }

    private final PackageManager packageManager;

    public PersistentJobCleanup(JobScheduler jobScheduler, PackageManager packageManager,
                                SyncManager syncManager) {
        super("PersistentJobCleanupRunnable");
        this.jobScheduler = jobScheduler;
        this.packageManager = packageManager;
        this.syncManager = syncManager;
    }
}
