// Stand-in for the internal performance library's HashedNamesTransmitter (not served by any registry).
package com.google.android.libraries.performance.primes.transmitter.impl;

import logs.proto.wireless.performance.mobile.nano.SystemHealthMetric;

/** Base of the transmitters that send a metric once its names are hashed. */
public abstract class HashedNamesTransmitter {
  protected abstract void sendHashedEvent(SystemHealthMetric systemHealthMetric);
}
