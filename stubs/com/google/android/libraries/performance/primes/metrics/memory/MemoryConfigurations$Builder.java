// Stand-in for the internal performance library's MemoryConfigurations builder (not served by any registry).
package com.google.android.libraries.performance.primes.metrics.memory;

/** Collects the memory settings; everything is off until set. */
public class MemoryConfigurations$Builder {
  boolean enabled;
  int rateLimitPerSecond;

  public MemoryConfigurations$Builder setEnabled(boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  public MemoryConfigurations$Builder setRateLimitPerSecond(int rateLimitPerSecond) {
    this.rateLimitPerSecond = rateLimitPerSecond;
    return this;
  }

  public MemoryConfigurations build() {
    return new MemoryConfigurations(this);
  }
}
