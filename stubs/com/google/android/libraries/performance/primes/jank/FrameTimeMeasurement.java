// Stand-in for the performance library's jank FrameTimeMeasurement: takes the duration of each
// drawn frame and may build a jank metric from them.
package com.google.android.libraries.performance.primes.jank;

import logs.proto.wireless.performance.mobile.nano.JankMetric;

public interface FrameTimeMeasurement {
    void addFrame(int frameDurationMs, int jankThresholdMs);

    boolean isMetricReadyToBeSent();

    JankMetric getMetric();
}
