// Stand-in for the internal performance library's TimerConfigurations (not served by any registry).
package com.google.android.libraries.performance.primes.metrics.timer;

/** Whether Primes records timer metrics, and how. */
public class TimerConfigurations {
  public final boolean enabled;
  /** Most reports sent per second; 0 leaves the rate unlimited. */
  public final int rateLimitPerSecond;

  TimerConfigurations(TimerConfigurations$Builder builder) {
    this.enabled = builder.enabled;
    this.rateLimitPerSecond = builder.rateLimitPerSecond;
  }

  public static TimerConfigurations$Builder newBuilder() {
    return new TimerConfigurations$Builder();
  }
}
