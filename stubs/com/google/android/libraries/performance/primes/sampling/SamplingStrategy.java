// Stand-in for the performance-monitoring library's sampling strategy (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.sampling;

import java.util.Random;

/** How events are chosen for recording. */
public final class SamplingStrategy {
  private SamplingStrategy() {
  }

  /** Makes sampling strategies from a random source and a value histogram. */
  public static final class Factory {
    private final Random random;
    private final ApproximateHistogram histogram;

    public Factory(Random random, ApproximateHistogram histogram) {
      this.random = random;
      this.histogram = histogram;
    }
  }
}
