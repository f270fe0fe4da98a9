// Stand-in for the performance-monitoring library's executor thread configuration (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** Pool size and thread priority of the library's scheduled executor, and whether work is deferred. */
public class ThreadConfig {
    public final int poolSize;
    public final int priority;
    public final boolean deferred;

    public ThreadConfig(int poolSize, int priority, boolean deferred) {
        this.poolSize = poolSize;
        this.priority = priority;
        this.deferred = deferred;
    }
}
