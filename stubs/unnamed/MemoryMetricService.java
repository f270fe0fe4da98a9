// Stand-in for the performance-monitoring library's memory metric service (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

/** Records memory use; with metrics off it records nothing. */
public class MemoryMetricService implements MetricService {
    public MemoryMetricService(MetricDependencies dependencies, Context context, ListeningScheduledExecutorService scheduledExecutor, Provider2 memoryDependency, Provider3 memoryOptions, Provider3 memoryListeners) {
    }
}
