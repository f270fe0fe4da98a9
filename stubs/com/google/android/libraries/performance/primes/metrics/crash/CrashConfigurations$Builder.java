// Stand-in for the internal performance library's CrashConfigurations builder (not served by any registry).
package com.google.android.libraries.performance.primes.metrics.crash;

/** Collects the crash settings; everything is off until set. */
public class CrashConfigurations$Builder {
  boolean enabled;

  public CrashConfigurations$Builder setEnabled(boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  public CrashConfigurations build() {
    return new CrashConfigurations(this);
  }
}
