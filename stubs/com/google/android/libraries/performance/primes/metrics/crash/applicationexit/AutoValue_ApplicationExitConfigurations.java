// Stand-in for the performance-monitoring library's application-exit configuration value (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.crash.applicationexit;

/** The default application-exit settings: no exit is reported. */
public final class AutoValue_ApplicationExitConfigurations extends ApplicationExitConfigurations {
}
