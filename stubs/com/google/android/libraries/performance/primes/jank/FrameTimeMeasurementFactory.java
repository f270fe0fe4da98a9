// Stand-in for the performance library's FrameTimeMeasurementFactory: makes one frame time
// measurement per activity.
package com.google.android.libraries.performance.primes.jank;

public interface FrameTimeMeasurementFactory {
    FrameTimeMeasurement newMeasurement(String activityName);
}
