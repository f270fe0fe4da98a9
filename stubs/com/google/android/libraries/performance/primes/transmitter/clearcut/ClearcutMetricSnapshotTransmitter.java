// Stand-in for the performance-monitoring library's Clearcut metric snapshot transmitter (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.transmitter.clearcut;

import javax.inject.Provider;

/** Hands metric snapshots to the Clearcut logger; metrics are off, so it hands over none. */
public class ClearcutMetricSnapshotTransmitter {
  /** Makes a new transmitter on each get. */
  public static final Provider<ClearcutMetricSnapshotTransmitter> a = ClearcutMetricSnapshotTransmitter::new;
}
