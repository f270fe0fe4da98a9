package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.feature.Feature;

import com.google.common.base.Preconditions;

/**
 * A stroke has a start/end point and corresponding feature values.
 */
public final class Stroke {

    /** A start/end pair. */
    private final Interval mInterval;

    /** The features associated with this stroke. */
    private final Feature mStrokeFeature;

    /** Constructor. */
    public Stroke(final Interval interval, final Feature strokeFeature) {
        Preconditions.checkNotNull(interval);
        mInterval = interval;
        Preconditions.checkNotNull(strokeFeature);
        mStrokeFeature = strokeFeature;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Stroke)) {
            return false;
        }
        Stroke otherStroke = (Stroke)o;
        // Features are compared by the values from getFeatures(), not by Feature identity, so two
        // separate Feature objects with equal values make equal strokes.
        return mInterval.equals(otherStroke.mInterval) &&
                mStrokeFeature.getFeatures().equals(otherStroke.mStrokeFeature.getFeatures());
    }

    /** @return The start/end pair of this stroke. */
    public Interval getInterval() {
        return mInterval;
    }

    /** @return The features associated with this stroke. */
    public Feature getStrokeFeature() {
        return mStrokeFeature;
    }

    @Override
    public int hashCode() {
        // Hashes the same two parts that equals compares, so equal strokes always hash equal.
        int result = 17;
        result = 31 * result + mInterval.hashCode();
        result = 31 * result + mStrokeFeature.getFeatures().hashCode();
        return result;
    }
}
