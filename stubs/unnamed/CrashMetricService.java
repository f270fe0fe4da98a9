// Stand-in for the performance-monitoring library's crash metric service (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

/** Records crashes; with metrics off it records none. */
public class CrashMetricService implements MetricService {
    public static final CrashOptions DEFAULT = new CrashOptions();

    public CrashMetricService(MetricDependencies dependencies, Context context, Executor executor, Provider2 crashDependency, AppLifecycleTracker lifecycleTracker, SamplingRule samplingRule, Provider2 emptyDependency, Provider3 crashListeners, Provider3 crashHandlers, Provider3 crashOptions, Object crashHandler) {
    }
}
