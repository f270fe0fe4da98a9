// Stand-in for the internal performance library's JankConfigurations (not served by any registry).
package com.google.android.libraries.performance.primes.metrics.jank;

/** Whether Primes records jank metrics, and how. */
public class JankConfigurations {
  public final boolean enabled;
  /** Most reports sent per second; 0 leaves the rate unlimited. */
  public final int rateLimitPerSecond;

  JankConfigurations(JankConfigurations$Builder builder) {
    this.enabled = builder.enabled;
    this.rateLimitPerSecond = builder.rateLimitPerSecond;
  }

  public static JankConfigurations$Builder newBuilder() {
    return new JankConfigurations$Builder();
  }
}
