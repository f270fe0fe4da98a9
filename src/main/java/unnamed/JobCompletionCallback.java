/*
 * Lets a job report completion and whether it should be rescheduled.
 */
package unnamed;

import android.app.job.JobParameters;

public interface JobCompletionCallback {
    void jobFinished(JobParameters jobParameters, boolean wantsReschedule);
}
