// Stand-in for the internal performance library's PrimesConfigurationsProvider (not served by any registry).
package com.google.android.libraries.performance.primes;

/** Hands Primes its configuration when it starts. */
public interface PrimesConfigurationsProvider {
  PrimesConfigurations get();
}
