// Stand-in for the internal performance library's CrashConfigurations (not served by any registry).
package com.google.android.libraries.performance.primes.metrics.crash;

/** Whether Primes records crash metrics, and how. */
public class CrashConfigurations {
  public final boolean enabled;

  CrashConfigurations(CrashConfigurations$Builder builder) {
    this.enabled = builder.enabled;
  }

  public static CrashConfigurations$Builder newBuilder() {
    return new CrashConfigurations$Builder();
  }
}
