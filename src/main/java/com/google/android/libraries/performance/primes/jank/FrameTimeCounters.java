/*
 * Records per-frame timing into four telemetry counters keyed by the activity name: the frame
 * duration, plus 0 or 1 flags for exceeding the jank threshold, 150 ms and 700 ms. Values go
 * straight to the shared recorder, so no JankMetric is assembled here and getMetric returns null.
 */
package com.google.android.libraries.performance.primes.jank;

import com.google.android.libraries.performance.primes.telemetry.CounterIdentifier;
import com.google.android.libraries.performance.primes.telemetry.TelemetryRecorder;
import com.google.common.base.Preconditions;

import logs.proto.wireless.performance.mobile.nano.JankMetric;

final class FrameTimeCounters implements FrameTimeMeasurement {
    private final CounterIdentifier daveyCountIdentifier;
    private final CounterIdentifier daveyJuniorCountIdentifier;
    private final CounterIdentifier durationIdentifier;
    private final CounterIdentifier jankCountIdentifier;
    private final TelemetryRecorder telemetryRecorder;

    FrameTimeCounters(TelemetryRecorder telemetryRecorder, String activityName) {
        this.telemetryRecorder = (TelemetryRecorder) Preconditions.checkNotNull(telemetryRecorder);
        // The four counter ids pair one-to-one with the four values recorded in addFrame, and all
        // four carry the same activity name.
        this.durationIdentifier = new CounterIdentifier(1, activityName);
        this.jankCountIdentifier = new CounterIdentifier(2, activityName);
        this.daveyJuniorCountIdentifier = new CounterIdentifier(3, activityName);
        this.daveyCountIdentifier = new CounterIdentifier(4, activityName);
    }

    public final boolean isMetricReadyToBeSent() {
        return false;
    }

    public final JankMetric getMetric() {
        return null;
    }

    /**
     * Each comparison is strict. A 200 ms frame with threshold 16 records 200, 1, 1, 0, while a
     * frame of exactly 150 ms records 0 for the 150 ms flag.
     */
    public final void addFrame(int durationMs, int jankThreshold) {
        this.telemetryRecorder.recordValue(this.durationIdentifier, (long) durationMs);
        long count = durationMs > jankThreshold ? 1 : 0;
        this.telemetryRecorder.recordValue(this.jankCountIdentifier, count);
        this.telemetryRecorder.recordValue(this.daveyJuniorCountIdentifier, durationMs > 150 ? 1 : 0);
        count = durationMs > 700 ? 1 : 0;
        this.telemetryRecorder.recordValue(this.daveyCountIdentifier, count);
    }
}
