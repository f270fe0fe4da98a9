// Stand-in for the performance-monitoring library's trace-span configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.trace;

/** The trace span settings; the default records no spans. */
public class TikTokTraceConfigurations {
}
