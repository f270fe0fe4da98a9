// Stand-in for the performance-monitoring library's frame time histogram (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.jank;

/** Counts frame render times by bucket; with metrics off it counts none. */
public class FrameTimeHistogram {
}
