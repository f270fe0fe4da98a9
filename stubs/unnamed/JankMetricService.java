// Stand-in for the performance-monitoring library's jank metric service (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import java.util.concurrent.Executor;

/** Records dropped frames; with metrics off it records nothing. */
public class JankMetricService implements MetricService {
    public JankMetricService(MetricDependencies dependencies, AppLifecycleTracker lifecycleTracker, ListeningScheduledExecutorService scheduledExecutor, Provider2 jankConfig, Provider2 jankDependency, Provider3 jankOptions, Executor executor) {
    }
}
