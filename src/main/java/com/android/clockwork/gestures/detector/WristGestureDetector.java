package com.android.clockwork.gestures.detector;

/**
 * Detects wrist gestures from the accelerometer and reports each one to its listener. start() and
 * stop() switch detection on and off.
 */
public interface WristGestureDetector {

    void setGestureDetectorListener(WristGestureDetectorListener gestureDetectorListener);

    void setSamplingRateHz(int samplingRateHz);

    void start();

    void stop();
}
