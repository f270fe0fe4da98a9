package com.android.clockwork.gestures.detector;

/**
 * Told each time a {@link TiltClassifier} detects a tilt.
 */
public interface TiltClassifierListener {

    void onTilt();
}
