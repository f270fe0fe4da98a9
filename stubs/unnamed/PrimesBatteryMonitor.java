// Stand-in for the performance-monitoring library's battery monitor (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import com.google.common.base.Optional;
import java.util.concurrent.Executor;

/** Watches the battery for the battery metric; with metrics off it watches nothing. */
public class PrimesBatteryMonitor {
    public PrimesBatteryMonitor(Provider2 batteryConfig, Provider3 batteryOptions, Optional<?> listener, Executor executor) {
    }
}
