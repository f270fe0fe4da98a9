/*
 * Wraps another segmenter and shortens each stroke interval it returns. The start index is kept
 * and the end is moved toward it by the reduction factor.
 */
package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

/**
 * Segmenter that reduces the end points of segments calculated by a wrapped segmenter.
 */
public final class ReducedEndGestureStrokeSegmenter implements GestureStrokeSegmenter {

    private final GestureStrokeSegmenter mGestureStrokeSegmenter;
    private final float                  mReductionFactor;
    private final static String          TAG = ReducedEndGestureStrokeSegmenter.class.getSimpleName();
    private final static boolean         DEBUG = false;

    /**
     * The new end is start + round(length × (1 − percentage)). For example, [10, 30] with 0.25
     * becomes [10, 25]; a factor of 0 leaves the interval unchanged and 1 collapses it to [10,
     * 10]. The method returns a one-element list.
     */
    private static List<Interval> reduceEndPointByPercentage(Interval interval, float percentage) {
        List<Interval> intervalList = new ArrayList<Interval>();
        int endInd = interval.startInd +
                Math.round((interval.endInd - interval.startInd) * (1.0F - percentage));
        intervalList.add(new Interval(interval.startInd, endInd));
        return intervalList;
    }

    @Override
    public List<Interval> calcStrokeIntervals(AccelData data, TimedVec3 gravity, List<Interval> intervals) {
        Preconditions.checkNotNull(intervals);
        // The caller's list is cleared and refilled, and that same list is returned.
        intervals.clear();
        final List<Interval> strokeIntervals = new ArrayList<Interval>();
        // A fresh list collects the wrapped segmenter's results so they are kept apart from the
        // output list.
        mGestureStrokeSegmenter.calcStrokeIntervals(data, gravity, strokeIntervals);
        for (int i = 0, z = strokeIntervals.size(); i < z; i++) {
            List<Interval> newStrokeIntervals = reduceEndPointByPercentage(strokeIntervals.get(i),
                    mReductionFactor);
            for (int j = 0, y = newStrokeIntervals.size(); j < y; j++) {
                intervals.add(newStrokeIntervals.get(j));
            }
        }
        return intervals;
    }

    public ReducedEndGestureStrokeSegmenter(GestureStrokeSegmenter segmenter,
            float reductionFactor) {
        Preconditions.checkNotNull(segmenter);
        mGestureStrokeSegmenter = segmenter;

        // A factor outside 0..1 would move the end past the original end or before the start.
        Preconditions.checkArgument(reductionFactor >= 0.0F && reductionFactor <= 1.0F, "reductionFactor must be between 0 and 1");
        mReductionFactor = reductionFactor;
    }

    @Override
    public void setSamplingRateHz(int samplingRateHz) {}
}
