/*
 * Turns each frame passed to addFrame into four telemetry counter values keyed by the UI element
 * id: the raw duration, and three 0/1 flags for frames over the caller's jank threshold, over 150
 * and over 700. Nothing is kept locally, so hasMetric reports false and getMetric gives null.
 */
package com.google.android.libraries.performance.primes;

import com.google.android.libraries.performance.primes.telemetry.CounterIdentifier;
import com.google.android.libraries.performance.primes.telemetry.TelemetryManager;
import com.google.common.base.Preconditions;

import logs.proto.wireless.performance.mobile.nano.JankMetric;

/**
 * Records frame times in counters in telemetry via TelemetryManager.
 */
final class FrameTimeCounters implements FrameTimeMeasurement {

  private CounterIdentifier durationIdentifier;
  private CounterIdentifier jankCountIdentifier;
  private CounterIdentifier daveyJuniorCountIdentifier;
  private CounterIdentifier daveyCountIdentifier;
  /**
   * Fetched as each object is built; checkNotNull makes construction throw if the telemetry
   * service has no manager.
   */
  private TelemetryManager telemetryManager =
      (TelemetryManager) Preconditions.checkNotNull(
          TelemetryService.getTelemetryManager());

  FrameTimeCounters(String uiElementId) {
    // The numbers 1 to 4 tell apart the four counters that share one element id.
    durationIdentifier = new CounterIdentifier(1, uiElementId);
    jankCountIdentifier = new CounterIdentifier(2, uiElementId);
    daveyJuniorCountIdentifier = new CounterIdentifier(3, uiElementId);
    daveyCountIdentifier = new CounterIdentifier(4, uiElementId);
  }

  @Override
  public void addFrame(int frameDuration, int jankThreshold) {
    telemetryManager.recordValue(durationIdentifier, frameDuration);
    // The test is strictly greater: a frame of 16 with threshold 16 records 0, and one of 17
    // records 1.
    telemetryManager.recordValue(jankCountIdentifier, frameDuration > jankThreshold ? 1L : 0L);
    telemetryManager.recordValue(
        daveyJuniorCountIdentifier, frameDuration > 150 ? 1L : 0L); // 9 frames at 60fps
    telemetryManager.recordValue(
        daveyCountIdentifier, frameDuration > 700 ? 1L : 0L); // 42 frames at 60fps
  }

  /**
   * This implementation just uses Telemetry, and does not create Jank Metrics.
   */
  @Override
  public boolean hasMetric() {
    return false;
  }

  @Override
  public JankMetric getMetric() {
    return null;
  }
}
