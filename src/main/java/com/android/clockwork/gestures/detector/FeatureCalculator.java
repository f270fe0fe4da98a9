/*
 * Computes a Feature for a segment interval, taking the samples from either a plain list window or
 * an AccelData source; the list form is deprecated.
 */
package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.feature.Feature;

import java.util.List;

public interface FeatureCalculator {

    @Deprecated
    Feature calcFeature(List window, Interval segment);

    Feature calcFeature(AccelData accelData, Interval segment);
}
