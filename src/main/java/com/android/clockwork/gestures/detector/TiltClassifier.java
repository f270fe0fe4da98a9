package com.android.clockwork.gestures.detector;

/**
 * Detects wrist tilts in a stream of accelerometer readings and reports them to its listener.
 */
public interface TiltClassifier {

    /**
     * @param timestampMs timestamp of the measurement in milliseconds.
     */
    void addSensorMeasurement(long timestampMs, float x, float y, float z);

    void setTiltClassifierListener(TiltClassifierListener tiltClassifierListener);

    void start();

    void stop();
}
