// Stand-in for the performance-monitoring library's debug log entry (the library is not served by any
// registry; metrics are off): one event log attached to a metric.
package unnamed;

public final class DebugLogEntry {
    public Object payload;
    /** When the event was logged, in wall-clock milliseconds. */
    public long timeMillis;
}
