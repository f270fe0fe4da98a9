// Stand-in for the performance-monitoring library's network request collector (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import java.util.concurrent.Executor;

/** Gathers network requests for the network metric; with metrics off it gathers none. */
public class NetworkCollector {
    public NetworkCollector(AppLifecycleTracker lifecycleTracker, ListeningScheduledExecutorService scheduledExecutor, Executor executor, Provider2 networkDependency) {
    }
}
