/*
 * Job service base whose job runs a SnapshotLogTask built from the subclass's controller and the
 * job context; the job is not persisted across reboots and is named SnapshotLogJobService.
 */
package unnamed;


import android.app.job.JobParameters;
import android.content.Context;


public abstract class SnapshotLogJobBase extends CleanupJobService {

    protected abstract SnapshotJobController createController();

    @Override
    protected final Runnable createTask(Context context, JobParameters params) {
        return new SnapshotLogTask(createController(), context);
    }

    @Override
    protected final boolean isPersistent() {
        return false;
    }

    @Override
    protected final String getJobName() {
        return "SnapshotLogJobService";
    }

}
