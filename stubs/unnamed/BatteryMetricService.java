// Stand-in for the performance-monitoring library's battery metric service (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

/** Records battery use; with metrics off it records nothing. */
public class BatteryMetricService implements MetricService {
    public BatteryMetricService(MetricDependencies dependencies, Context context, AppLifecycleTracker lifecycleTracker, Provider2 batteryDependency, PrimesBatteryMonitor batteryMonitor, Provider3 batteryCallbacks, Provider3 batteryListeners, Executor executor, BatteryNotifier batteryNotifier, Object handler, Provider3 batteryExtras, Provider3 batterySettings) {
    }
}
