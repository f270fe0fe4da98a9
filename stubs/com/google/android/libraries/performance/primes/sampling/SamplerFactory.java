// Stand-in for the performance-monitoring library's sampler factory (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.sampling;

import javax.inject.Provider;

/** Makes the samplers metric recorders consult. */
public class SamplerFactory {
  private final Provider<?> context;
  private final Provider<?> executor;
  private final Provider<?> strategyFactory;

  public SamplerFactory(Provider<?> context, Provider<?> executor, Provider<?> strategyFactory) {
    this.context = context;
    this.executor = executor;
    this.strategyFactory = strategyFactory;
  }
}
