// Stand-in for the performance-monitoring library's timer metric service (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

/** Records timed events; with metrics off it records nothing. */
public class TimerMetricService implements MetricService {
    public TimerMetricService(MetricDependencies dependencies, Context context, AppLifecycleTracker lifecycleTracker, Executor executor, Provider2 timerDependency, TimerSampler timerSampler, Provider3 timerOptions) {
    }
}
