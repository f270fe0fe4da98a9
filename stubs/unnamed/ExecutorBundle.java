// Stand-in for the performance-monitoring library's executor bundle (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

/** The scheduled executor together with the lifecycle tracker that decides when work runs. */
public class ExecutorBundle {
    public final ListeningScheduledExecutorService scheduledExecutor;
    public final AppLifecycleTracker lifecycleTracker;

    public ExecutorBundle(ListeningScheduledExecutorService scheduledExecutor, AppLifecycleTracker lifecycleTracker) {
        this.scheduledExecutor = scheduledExecutor;
        this.lifecycleTracker = lifecycleTracker;
    }
}
