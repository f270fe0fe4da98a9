// Stand-in for the performance-monitoring library's leak metric service (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import java.util.concurrent.Executor;

/** Looks for leaked objects; with metrics off it looks for none. */
public class LeakMetricService implements MetricService {
    public LeakMetricService(MetricDependencies dependencies, ListeningScheduledExecutorService scheduledExecutor, Executor executor, Provider2 leakDependency, Provider3 leakOptions) {
    }
}
