// Stand-in for the performance-monitoring library's battery capture (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.battery;

import javax.inject.Provider;

/** Builds battery snapshots from the health stats. */
public class BatteryCapture {
  private final String versionName;
  private final SystemHealthCapture systemHealthCapture;
  private final Provider<?> configurations;

  public BatteryCapture(String versionName, SystemHealthCapture systemHealthCapture, Provider<?> configurations) {
    this.versionName = versionName;
    this.systemHealthCapture = systemHealthCapture;
    this.configurations = configurations;
  }
}
