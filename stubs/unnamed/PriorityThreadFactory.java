// Stand-in for the performance-monitoring library's thread factory (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.os.Process;
import java.util.concurrent.ThreadFactory;

/** Makes the library's threads; a non-zero priority is applied before the thread's work starts, zero keeps the current one. */
public class PriorityThreadFactory implements ThreadFactory {
    public final int priority;

    public PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread(() -> {
            if (priority != 0) {
                Process.setThreadPriority(priority);
            }
            runnable.run();
        }, "Primes");
    }
}
