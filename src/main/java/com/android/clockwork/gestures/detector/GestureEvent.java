package com.android.clockwork.gestures.detector;

import com.google.common.base.Preconditions;

/**
 * Immutable class that represents a gesture event reported by a gesture classifier.
 * Its fields are publicly accessible and meant to be read directly.
 */
public final class GestureEvent {
    public final String gesture;
    public final float confidence; // confidence with which the gesture was recognized
    public final long strokeEndSensorTimeMs;
    public final long timeStampMs;
    public final int durationMs;
    public final int processingLatencyMs;

    /**
     * The two int and the two long parameters share types, so swapping them still compiles. Keep
     * the argument order exact.
     */
    public GestureEvent(String gesture, float confidence, int processingLatencyMs, int durationMs,
            long timeStampMs, long strokeEndSensorTimeMs) {
        Preconditions.checkNotNull(gesture);
        this.gesture = gesture;
        this.confidence = confidence;
        this.processingLatencyMs = processingLatencyMs;
        this.durationMs = durationMs;
        this.timeStampMs = timeStampMs;
        this.strokeEndSensorTimeMs = strokeEndSensorTimeMs;
    }

    /**
     * strokeEndSensorTimeMs is left out of the text.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Gesture:" + gesture
                + ", timestamp(ms): " + timeStampMs
                + ", confidence: " + confidence
                + ", latency(ms): " + processingLatencyMs
                + ", duration(ms): " + durationMs);
        return sb.toString();
    }
}
