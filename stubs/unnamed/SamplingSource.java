// Stand-in for the performance-monitoring library's sampling source (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** Supplies sampling decisions, following the application lifecycle. */
public class SamplingSource {
    private final AppLifecycleTracker lifecycleTracker;

    public SamplingSource(AppLifecycleTracker lifecycleTracker) {
        this.lifecycleTracker = lifecycleTracker;
    }
}
