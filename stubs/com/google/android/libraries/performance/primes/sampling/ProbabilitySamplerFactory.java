// Stand-in for the performance-monitoring library's probability sampler factory (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.sampling;

import javax.inject.Provider;

/** Makes samplers that keep an event with a given probability. */
public class ProbabilitySamplerFactory {
  private final Provider<?> random;

  public ProbabilitySamplerFactory(Provider<?> random) {
    this.random = random;
  }
}
