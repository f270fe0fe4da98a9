package com.android.clockwork.gestures.detector;

import java.util.List;

/**
 * Representation of a stroke segmenter.
 */
public interface StrokeSegmenter {

    /** Calculates the beginning and end points of strokes. */
    List calcStrokeIntervals(AccelData data);

    /** [DEPRECATED] Calculates the beginning and end points of strokes. */
    @Deprecated
    List calcStrokeIntervals(List accelBuffer);
}
