// Stand-in for the performance-monitoring library's application-exit reader (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.crash.applicationexit;

import android.content.Context;

/** Reads the system's records of past process exits; with metrics off it reads none. */
public class ApplicationExitInfoCaptureImpl {
  private final Context context;

  public ApplicationExitInfoCaptureImpl(Context context) {
    this.context = context;
  }
}
