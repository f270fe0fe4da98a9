// Stand-in for the performance-monitoring library's default memory configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

import com.google.android.libraries.performance.primes.metrics.memory.MemoryConfigurations;
import javax.inject.Provider;

/** Provides the default memory configuration when the app gives none: the metric is off. */
public final class ProdInternalModule$$ExternalSyntheticLambda0 implements Provider<MemoryConfigurations> {
  public static final ProdInternalModule$$ExternalSyntheticLambda0 INSTANCE = new ProdInternalModule$$ExternalSyntheticLambda0();

  @Override
  public MemoryConfigurations get() {
    return MemoryConfigurations.newBuilder().build();
  }
}
