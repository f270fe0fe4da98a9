package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

/**
 * Base of the job services that run one task per job off the main thread. A subclass builds the
 * task for the job in createTask; the job finishes when the task has run. A null task means there
 * is nothing to do and the job ends at once.
 */
public abstract class CleanupJobService extends JobService {

    protected abstract Runnable createTask(Context context, JobParameters jobParameters);

    /** Name of the job in logs. */
    protected String getName() {
        return getClass().getSimpleName();
    }

    protected String getLogTag() {
        return getName();
    }

    protected String getJobName() {
        return getName();
    }

    /** Whether the job should run again when the system stops it early. */
    protected boolean isPersistent() {
        return false;
    }

    protected boolean isPeriodic() {
        return false;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Runnable task = createTask(getApplicationContext(), jobParameters);
        if (task == null) {
            Log.w(getLogTag(), "No task for job " + jobParameters.getJobId());
            return false;
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                task.run();
            } finally {
                jobFinished(jobParameters, false);
            }
        });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return isPersistent() || isPeriodic();
    }
}
