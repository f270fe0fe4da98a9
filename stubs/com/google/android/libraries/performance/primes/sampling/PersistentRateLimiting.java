// Stand-in for the performance-monitoring library's persistent rate limiter (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.sampling;

import android.content.Context;
import javax.inject.Provider;

/** Limits how often a metric is sent, remembered in shared preferences. */
public class PersistentRateLimiting {
  private final Context context;
  private final Provider<?> sharedPreferences;

  public PersistentRateLimiting(Context context, Provider<?> sharedPreferences) {
    this.context = context;
    this.sharedPreferences = sharedPreferences;
  }
}
