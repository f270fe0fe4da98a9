// Stand-in for the performance-monitoring library's recent-logs buffer (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.flogger;

/** Keeps recent log lines to attach to metrics; with metrics off it keeps none. */
public class RecentLogs {
}
