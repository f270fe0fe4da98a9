// Stand-in for the performance library's FrameTimeMeasurement: takes the duration of each drawn
// frame and may build a jank metric from them.
package com.google.android.libraries.performance.primes;

import logs.proto.wireless.performance.mobile.nano.JankMetric;

interface FrameTimeMeasurement {
    void addFrame(int frameDurationMs, int jankThresholdMs);

    boolean hasMetric();

    JankMetric getMetric();
}
