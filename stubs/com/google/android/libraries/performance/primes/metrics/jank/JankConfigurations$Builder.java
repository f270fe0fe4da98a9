// Stand-in for the internal performance library's JankConfigurations builder (not served by any registry).
package com.google.android.libraries.performance.primes.metrics.jank;

/** Collects the jank settings; everything is off until set. */
public class JankConfigurations$Builder {
  boolean enabled;
  int rateLimitPerSecond;

  public JankConfigurations$Builder setEnabled(boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  public JankConfigurations$Builder setRateLimitPerSecond(int rateLimitPerSecond) {
    this.rateLimitPerSecond = rateLimitPerSecond;
    return this;
  }

  public JankConfigurations build() {
    return new JankConfigurations(this);
  }
}
