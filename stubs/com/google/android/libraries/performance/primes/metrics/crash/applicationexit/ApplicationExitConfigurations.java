// Stand-in for the performance-monitoring library's application-exit configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.crash.applicationexit;

/** The application-exit reporting settings. */
public abstract class ApplicationExitConfigurations {
}
