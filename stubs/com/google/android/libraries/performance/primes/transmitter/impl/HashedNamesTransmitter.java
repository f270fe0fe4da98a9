// Stand-in for the internal performance library's HashedNamesTransmitter (not served by any registry).
package com.google.android.libraries.performance.primes.transmitter.impl;

import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter;

import logs.proto.wireless.performance.mobile.nano.SystemHealthMetric;

/** Base of the transmitters that send a metric once its names are hashed. */
public abstract class HashedNamesTransmitter implements MetricTransmitter {
  @Override
  public void send(SystemHealthMetric metric) {
    sendHashedEvent(metric);
  }

  protected abstract void sendHashedEvent(SystemHealthMetric systemHealthMetric);
}
