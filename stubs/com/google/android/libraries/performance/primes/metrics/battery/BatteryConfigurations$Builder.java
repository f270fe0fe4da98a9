// Stand-in for the internal performance library's BatteryConfigurations builder (not served by any registry).
package com.google.android.libraries.performance.primes.metrics.battery;

/** Collects the battery settings; everything is off until set. */
public class BatteryConfigurations$Builder {
  boolean enabled;

  public BatteryConfigurations$Builder setEnabled(boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  public BatteryConfigurations build() {
    return new BatteryConfigurations(this);
  }
}
