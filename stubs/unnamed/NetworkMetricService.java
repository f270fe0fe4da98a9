// Stand-in for the performance-monitoring library's network metric service (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import java.util.concurrent.Executor;

/** Records network requests; with metrics off it records nothing. */
public class NetworkMetricService implements MetricService {
    public NetworkMetricService(MetricDependencies dependencies, NetworkCollector networkCollector, ListeningScheduledExecutorService scheduledExecutor, Provider2 networkDependency, NetworkConfig networkConfig, PrimesThreadConfig threadConfig, Provider3 networkOptions, Executor executor, Optional<?> optionalListener) {
    }
}
