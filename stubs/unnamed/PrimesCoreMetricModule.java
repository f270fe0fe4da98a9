// Stand-in for the performance-monitoring library's core metric module (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import com.google.common.flogger.GoogleLogger;

/** Holds the logger the core metric bindings report failures to. */
public final class PrimesCoreMetricModule {
    public static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

    private PrimesCoreMetricModule() {
    }
}
