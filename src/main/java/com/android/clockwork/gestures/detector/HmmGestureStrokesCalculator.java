package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.android.clockwork.gestures.feature.Feature;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

/**
 * Runs gesture stroke segmentation and gesture stroke Hmm feature calculation on
 * the raw data.
 *
 */
public final class HmmGestureStrokesCalculator implements GestureStrokesCalculator {

    // Modules.
    private final GestureStrokeSegmenter mStrokeSegmenter;
    private final FeatureCalculator mFeatureCalculator;
    // Variables reused within the class to optimize memory allocation.
    private List<Interval> intervals;


    /**
     * Constructor.
     *
     * @param strokeSegmenter    GestureStroke segmenter.
     * @param featureCalculator  FeatureCalculator.
     */
    public HmmGestureStrokesCalculator(GestureStrokeSegmenter strokeSegmenter,
                                           FeatureCalculator featureCalculator) {
        // Argument checks.
        Preconditions.checkNotNull(strokeSegmenter);
        mStrokeSegmenter = strokeSegmenter;
        Preconditions.checkNotNull(featureCalculator);
        mFeatureCalculator = featureCalculator;
        // This list is reused on every call, so concurrent calls on one instance would share it.
        intervals = new ArrayList<Interval>(10);
    }


    @Override
    public List calcStrokes(AccelData rawAccel, TimedVec3 gravity, List retVal) {
        // Clear the return param.
        retVal.clear();

        // Segment the stroke.
        mStrokeSegmenter.calcStrokeIntervals(rawAccel, gravity, intervals);
        // Calculate features.
        for (Interval stroke : intervals) {
            Feature feature = mFeatureCalculator.calcFeature(rawAccel, stroke);
            // A null feature drops the stroke, but an empty feature still yields a Stroke, which
            // the classifier maps to GESTURE NONE.
            if (feature != null) {
                retVal.add(new Stroke(stroke, feature));
            }
        }

        return retVal;
    }


    @Override
    public void setSamplingRateHz(int samplingRateHz) {
        // This GestureStrokesCalculator currently does not need sampling rate.
    }

}
