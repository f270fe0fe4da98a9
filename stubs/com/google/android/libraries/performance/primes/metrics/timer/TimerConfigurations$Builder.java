// Stand-in for the internal performance library's TimerConfigurations builder (not served by any registry).
package com.google.android.libraries.performance.primes.metrics.timer;

/** Collects the timer settings; everything is off until set. */
public class TimerConfigurations$Builder {
  boolean enabled;
  int rateLimitPerSecond;

  public TimerConfigurations$Builder setEnabled(boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  public TimerConfigurations$Builder setRateLimitPerSecond(int rateLimitPerSecond) {
    this.rateLimitPerSecond = rateLimitPerSecond;
    return this;
  }

  public TimerConfigurations build() {
    return new TimerConfigurations(this);
  }
}
