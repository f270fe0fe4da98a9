// Stand-in for the performance-monitoring library's network metric collector (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.network;

import javax.inject.Provider;

/** Gathers network requests for the network metric; with metrics off it gathers none. */
public class NetworkMetricCollector {
  private final Provider<?> configurations;

  public NetworkMetricCollector(Provider<?> configurations) {
    this.configurations = configurations;
  }
}
