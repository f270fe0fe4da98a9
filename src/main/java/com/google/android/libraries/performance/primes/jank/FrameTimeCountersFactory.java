/*
 * Creates FrameTimeCounters measurements that all share one telemetry recorder, fetched from
 * TelemetryService once when the factory is constructed. It also offers a static helper that logs
 * a failed background task.
 */
package com.google.android.libraries.performance.primes.jank;

import com.google.android.libraries.performance.primes.MemoryMetricExtensionProvider;
import com.google.android.libraries.performance.primes.TelemetryService;
import com.google.android.libraries.performance.primes.telemetry.TelemetryRecorder;

public class FrameTimeCountersFactory implements FrameTimeMeasurementFactory {
    private final TelemetryRecorder telemetryRecorder = TelemetryService.getTelemetryManager();

    public final FrameTimeMeasurement newMeasurement(String activityName) {
        return new FrameTimeCounters(this.telemetryRecorder, activityName);
    }

    /**
     * Logs the throwable under the tag PrimesExecutors; nothing is rethrown to the caller.
     */
    public static void onFailure(Throwable t) {
        MemoryMetricExtensionProvider.w("PrimesExecutors", "Background task failed", t);
    }
}
