// Stand-in for the performance-monitoring library's battery stats storage (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.battery;

import com.google.android.libraries.performance.primes.persistent.PersistentStorage;

/** Keeps the last battery snapshot in persistent storage. */
public class StatsStorage {
  private final PersistentStorage storage;

  public StatsStorage(PersistentStorage storage) {
    this.storage = storage;
  }
}
