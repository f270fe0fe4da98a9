package com.google.android.clockwork.common.syshealthlogging;

import com.google.android.clockwork.common.logging.policy.LoggingPolicy;
import com.google.android.clockwork.common.logging.policy.LoggingPolicy$Decision;
import com.google.android.clockwork.common.logging.policy.LoggingPolicy$PolicyListener;
import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter;

import java.util.ArrayList;
import java.util.List;

import logs.proto.wireless.performance.mobile.nano.SystemHealthMetric;

/**
 * Holds Primes metrics until the logging policy has decided whether Primes may log. Once flushed,
 * each metric goes to the wrapped transmitter if the policy allows Primes logging and is dropped
 * otherwise.
 */
public final class BufferedPrimesTransmitter implements MetricTransmitter, LoggingPolicy$PolicyListener {
  public final MetricTransmitter transmitter;
  public final LoggingPolicy loggingPolicy;
  /** Guards flushed and the buffered metrics. */
  public final Object lock = new Object();
  /** True once the decision is known; from then on metrics are no longer held. */
  public boolean flushed;
  private final List<SystemHealthMetric> bufferedMetrics = new ArrayList<>();

  public BufferedPrimesTransmitter(MetricTransmitter transmitter, LoggingPolicy loggingPolicy) {
    this.transmitter = transmitter;
    this.loggingPolicy = loggingPolicy;
  }

  @Override
  public void send(SystemHealthMetric metric) {
    synchronized (lock) {
      if (!flushed) {
        bufferedMetrics.add(metric);
        return;
      }
    }
    sendIfAllowed(metric);
  }

  /** The policy has decided: the held metrics are sent or dropped by that decision. */
  @Override
  public void policyReady() {
    List<SystemHealthMetric> held;
    synchronized (lock) {
      flushed = true;
      held = new ArrayList<>(bufferedMetrics);
      bufferedMetrics.clear();
    }
    loggingPolicy.removeListener(this);
    for (SystemHealthMetric metric : held) {
      sendIfAllowed(metric);
    }
  }

  private void sendIfAllowed(SystemHealthMetric metric) {
    if (loggingPolicy.canLogToPrimes() == LoggingPolicy$Decision.ALLOWED) {
      transmitter.send(metric);
    }
  }
}
