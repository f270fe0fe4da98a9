// Stand-in for the performance-monitoring library's fallback metric transmitter (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.transmitter;

import android.content.Context;
import java.util.Set;
import logs.proto.wireless.performance.mobile.nano.SystemHealthMetric;

/** The transmitter used when no other can send; metrics are off, so it sends nothing. */
public class LifeboatMetricTransmitter implements MetricTransmitter {
  private final Context context;
  private final Set<?> first;
  private final Set<?> second;

  public LifeboatMetricTransmitter(Context context, Set<?> first, Set<?> second) {
    this.context = context;
    this.first = first;
    this.second = second;
  }

  @Override
  public void send(SystemHealthMetric metric) {
  }
}
