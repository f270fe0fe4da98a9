// Stand-in for the internal performance library's TraceConfigurations builder (not served by any registry).
package com.google.android.libraries.performance.primes.metrics.trace;

/** Collects the trace settings; everything is off until set. */
public class TraceConfigurations$Builder {
  boolean enabled;
  float samplingProbability = 1.0f;

  public TraceConfigurations$Builder setEnabled(boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  public TraceConfigurations$Builder setSamplingProbability(float samplingProbability) {
    this.samplingProbability = samplingProbability;
    return this;
  }

  public TraceConfigurations build() {
    return new TraceConfigurations(this);
  }
}
