// Stand-in for the performance-monitoring library's jank monitor (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** Watches frame rendering for the jank metric; with metrics off it watches nothing. */
public class JankMonitor {
    public JankMonitor(Provider3 jankConfig) {
    }
}
