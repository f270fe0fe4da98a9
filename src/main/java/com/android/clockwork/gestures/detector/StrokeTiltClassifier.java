package com.android.clockwork.gestures.detector;

/**
 * Decides from the features of one stroke whether the stroke is a tilt.
 */
public interface StrokeTiltClassifier {

    boolean classifyStrokeTilt(Stroke stroke);
}
