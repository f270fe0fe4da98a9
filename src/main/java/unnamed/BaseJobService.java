package unnamed;

import android.app.job.JobService;

/**
 * Base of the core services' job services: each subclass answers onStartJob and onStopJob itself.
 */
public abstract class BaseJobService extends JobService {
}
