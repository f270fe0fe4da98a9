// Stand-in for the internal performance library's MetricTransmitter (not served by any registry).
package com.google.android.libraries.performance.primes.transmitter;

import logs.proto.wireless.performance.mobile.nano.SystemHealthMetric;

/** Sends one recorded metric on to where the metrics are collected. */
public interface MetricTransmitter {
  void send(SystemHealthMetric metric);
}
