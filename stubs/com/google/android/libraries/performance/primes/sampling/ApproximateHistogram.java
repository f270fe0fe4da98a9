// Stand-in for the performance-monitoring library's approximate histogram (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.sampling;

import java.util.Random;

/** Estimates value distributions for sampling decisions. */
public class ApproximateHistogram {
  private final Random random;

  public ApproximateHistogram(Random random) {
    this.random = random;
  }
}
