// Stand-in for the internal clock library's Clock (not served by any registry).
package com.google.android.libraries.clock;

/** The clocks of the device, behind an interface so that they can be replaced in tests. */
public interface Clock {
  long currentTimeMillis();

  long elapsedRealtime();

  long elapsedRealtimeNanos();

  long uptimeMillis();

  long nanoTime();

  long currentThreadTimeMillis();
}
