package com.android.clockwork.gestures.detector;

/**
 * DefaultWristGestureDetector calls start() before feeding readings with non-decreasing
 * millisecond timestamps, and stop() afterwards.
 */
public interface GestureClassifier {

    void setGestureClassifierListener(GestureClassifierListener gestureClassifierListener);

    void setSamplingRateHz(int samplingRate);

    /**
     * @param t timestamp of the measurement in milliseconds.
     * @param x x-axis reading of the measurement.
     * @param y y-axis reading of the measurement.
     * @param z z-axis reading of the measurement.
     */
    void addSensorMeasurement(long t, float x, float y, float z);

    void start();

    void stop();
}
