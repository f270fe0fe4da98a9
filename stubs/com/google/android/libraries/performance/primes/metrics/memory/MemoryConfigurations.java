// Stand-in for the internal performance library's MemoryConfigurations (not served by any registry).
package com.google.android.libraries.performance.primes.metrics.memory;

/** Whether Primes records memory metrics, and how. */
public class MemoryConfigurations {
  public final boolean enabled;
  /** Most reports sent per second; 0 leaves the rate unlimited. */
  public final int rateLimitPerSecond;

  MemoryConfigurations(MemoryConfigurations$Builder builder) {
    this.enabled = builder.enabled;
    this.rateLimitPerSecond = builder.rateLimitPerSecond;
  }

  public static MemoryConfigurations$Builder newBuilder() {
    return new MemoryConfigurations$Builder();
  }
}
