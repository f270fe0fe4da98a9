// Stand-in for the performance-monitoring library's startup configuration value (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.startup;

import com.google.common.base.Optional;

/** The startup settings; absent values leave the defaults. */
public final class AutoValue_StartupConfigurations extends StartupConfigurations {
  private final Optional<Object> startupListener;
  private final Optional<Object> startupMetricExtension;

  public AutoValue_StartupConfigurations(Optional<Object> startupListener, Optional<Object> startupMetricExtension) {
    this.startupListener = startupListener;
    this.startupMetricExtension = startupMetricExtension;
  }
}
