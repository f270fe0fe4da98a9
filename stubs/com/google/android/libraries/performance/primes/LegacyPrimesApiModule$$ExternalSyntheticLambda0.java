// Stand-in for the performance-monitoring library's initialized-instance supplier (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

/** Hands the component's Primes instance to Primes.initialize. */
public final class LegacyPrimesApiModule$$ExternalSyntheticLambda0 implements com.google.common.base.Supplier<Primes> {
  private final Primes primes;

  public LegacyPrimesApiModule$$ExternalSyntheticLambda0(Primes primes) {
    this.primes = primes;
  }

  @Override
  public Primes get() {
    return primes;
  }
}
