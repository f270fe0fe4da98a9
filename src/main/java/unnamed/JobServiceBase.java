package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.Executors;

/**
 * Job service that runs the worker made by {@link #createJobWorker} on the background executor and
 * finishes the job once the worker returns (rescheduled only when shouldReschedule says so). Subclasses may handle the job
 * themselves by overriding onStartJob and onStopJob.
 */
public abstract class JobServiceBase extends JobService {

    /** The worker for this run, or null when there is nothing to do. */
    protected JobWorker createJobWorker(Context context, JobParameters params) {
        return null;
    }

    /** Whether the subclass's job is scheduled to persist across reboots. */
    protected boolean isPersisted() {
        return false;
    }

    /** Whether a finished run asks the scheduler to run the job again. */
    protected boolean shouldReschedule() {
        return false;
    }

    /** The tag used in log messages. */
    protected String getTag() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        final JobWorker worker = createJobWorker(this, params);
        if (worker == null) {
            return false;
        }
        Executors.INSTANCE.get(this).getBackgroundExecutor().execute(() -> {
            try {
                worker.doWork();
            } catch (RuntimeException e) {
                Log.w(getTag(), "Job failed", e);
            } finally {
                jobFinished(params, shouldReschedule());
            }
        });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
