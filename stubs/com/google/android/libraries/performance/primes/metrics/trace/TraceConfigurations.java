// Stand-in for the internal performance library's TraceConfigurations (not served by any registry).
package com.google.android.libraries.performance.primes.metrics.trace;

/** Whether Primes records trace metrics, and how. */
public class TraceConfigurations {
  public final boolean enabled;
  /** Share of traces recorded, from 0 to 1. */
  public final float samplingProbability;

  TraceConfigurations(TraceConfigurations$Builder builder) {
    this.enabled = builder.enabled;
    this.samplingProbability = builder.samplingProbability;
  }

  public static TraceConfigurations$Builder newBuilder() {
    return new TraceConfigurations$Builder();
  }
}
