package com.android.clockwork.gestures.detector;

import java.util.List;

/**
 * Segments accelerometer data into strokes and calculates the features of each stroke.
 */
public interface StrokesCalculator {

    /** @return the {@link Stroke}s found in the data, in time order. */
    List calcStrokes(AccelData calibratedAccelData);

    /** @return the {@link Stroke}s found in a plain list of samples, in time order. */
    List calcStrokes(List calibratedAccelData);
}
