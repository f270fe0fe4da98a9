/*
 * Records one frame through a new measurement and reads the counters it leaves in the shared
 * telemetry manager.
 */
package com.google.android.libraries.performance.primes.jank;

import static org.junit.Assert.assertEquals;

import com.google.android.libraries.performance.primes.TelemetryService;
import com.google.android.libraries.performance.primes.telemetry.CounterIdentifier;
import com.google.android.libraries.performance.primes.telemetry.TelemetryManager;

import java.util.Map;

import org.junit.Test;

public class FrameTimeCountersFactoryTest {
  @Test
  public void newMeasurementRecordsFramesInTheTelemetryManager() {
    TelemetryManager manager = TelemetryService.getTelemetryManager();
    // The first take is discarded, so the assertions read only what the second take returns after
    // the single frame.
    manager.takeCounters();
    new FrameTimeCountersFactory().newMeasurement("Home").addFrame(20, 16);
    Map<CounterIdentifier, long[]> counters = manager.takeCounters();
    // Counter 1 for the measurement name holds 20, the first argument to addFrame, at index 1, and
    // counter 2 holds 1 there.
    assertEquals(20L, counters.get(new CounterIdentifier(1, "Home"))[1]);
    assertEquals(1L, counters.get(new CounterIdentifier(2, "Home"))[1]);
  }
}
