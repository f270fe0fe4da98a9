// Stand-in for the performance-monitoring library's startup configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.startup;

import com.google.common.base.Optional;

/** Optional startup measurement settings. */
public abstract class StartupConfigurations {
}
