// Stand-in for the performance-monitoring library's application lifecycle tracker (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.lifecycle;

import com.google.android.libraries.performance.primes.CrashOnBadPrimesConfiguration;

/** Tracks the application's activities for the metric services; with metrics off it registers nothing. */
public class AppLifecycleTracker {
  private final Callbacks callbacks;

  public AppLifecycleTracker(Callbacks callbacks) {
    this.callbacks = callbacks;
  }

  /** The lifecycle callbacks, holding the bad-configuration check. */
  public static class Callbacks {
    private final CrashOnBadPrimesConfiguration crashOnBadPrimesConfiguration;

    public Callbacks(CrashOnBadPrimesConfiguration crashOnBadPrimesConfiguration) {
      this.crashOnBadPrimesConfiguration = crashOnBadPrimesConfiguration;
    }
  }
}
