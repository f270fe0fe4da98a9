// Stand-in for the performance-monitoring library's thread configuration (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.os.Process;

/**
 * Pool size and thread priority of the library's scheduled executor, and whether its work waits
 * for a deferred executor. The defaults: one background thread, no deferral.
 */
public class PrimesThreadConfig {
    public final int poolSize = 1;
    public final int priority = Process.THREAD_PRIORITY_BACKGROUND;
    public final boolean deferred = false;
}
