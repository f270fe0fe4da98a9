// Stand-in for the performance-monitoring library's startup metric service (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

/** Measures application startup; with metrics off it measures nothing. */
public class StartupMetricService implements MetricService {
    public StartupMetricService(MetricDependencies dependencies, Context context, Executor executor, StartupConfig startupConfig, Provider3 startupListeners, Provider2 startupDependency, Provider3 startupOptions, Provider3 startupCallbacks) {
    }
}
