// Stand-in for the performance-monitoring library's bad-configuration check (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

import android.content.Context;

/** Whether a bad library configuration should crash the app; with metrics off nothing is checked. */
public class CrashOnBadPrimesConfiguration {
  private final Context context;

  public CrashOnBadPrimesConfiguration(Context context) {
    this.context = context;
  }
}
