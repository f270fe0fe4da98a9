// Stand-in for the internal performance library's BatteryConfigurations (not served by any registry).
package com.google.android.libraries.performance.primes.metrics.battery;

/** Whether Primes records battery metrics, and how. */
public class BatteryConfigurations {
  public final boolean enabled;

  BatteryConfigurations(BatteryConfigurations$Builder builder) {
    this.enabled = builder.enabled;
  }

  public static BatteryConfigurations$Builder newBuilder() {
    return new BatteryConfigurations$Builder();
  }
}
