// Stand-in for the performance-monitoring library's thread factory (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.os.Process;
import java.util.concurrent.ThreadFactory;

/** Makes the library's threads, each run at the given process thread priority. */
public class PriorityThreadFactory implements ThreadFactory {
    private final int priority;

    public PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(priority);
            runnable.run();
        }, "Primes");
    }
}
