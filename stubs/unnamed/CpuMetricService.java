// Stand-in for the performance-monitoring library's CPU metric service (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import java.util.concurrent.Executor;

/** Samples CPU use; with metrics off it samples nothing. */
public class CpuMetricService implements MetricService {
    public CpuMetricService(MetricDependencies dependencies, Context context, AppLifecycleTracker lifecycleTracker, ListeningScheduledExecutorService scheduledExecutor, Provider2 cpuDependency, SamplingRule samplingRule, CpuHandler cpuHandler, Provider3 cpuOptions, Executor executor) {
    }
}
