// Stand-in for the performance-monitoring library's application lifecycle monitor (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.lifecycle;

import android.content.Context;

/** Tells the metric services when the app comes to the foreground or goes to the background. */
public class AppLifecycleMonitor {
  private final Context context;
  private final AppLifecycleTracker tracker;

  public AppLifecycleMonitor(Context context, AppLifecycleTracker tracker) {
    this.context = context;
    this.tracker = tracker;
  }
}
