// Stand-in for the performance-monitoring library's rejected-task handler (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/** Drops tasks its executor refuses; a refused metric task is not run. */
public class RejectionHandler implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
    }
}
