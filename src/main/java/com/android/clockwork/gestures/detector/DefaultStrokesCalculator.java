package com.android.clockwork.gestures.detector;

import android.os.SystemClock;
import android.util.Log;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.feature.Feature;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

/**
 * Keeps no state between calls; each call returns a new list.
 */
final public class DefaultStrokesCalculator implements StrokesCalculator {
    private static final String TAG = DefaultStrokesCalculator.class.getSimpleName();
    private final static boolean DEBUG = false;

    private final StrokeSegmenter mStrokeSegmenter;
    private final FeatureCalculator mFeatureCalculator;
    
    /**
     * Constructor of {@link DefaultStrokesCalculator}.
     *
     * @param strokeSegmenter stroke segmenter calculating stroke boundaries
     * @param featureCalc feature calculator calculating features on every stroke
     */
    public DefaultStrokesCalculator(StrokeSegmenter strokeSegmenter,
                                           FeatureCalculator featureCalc) {
        Preconditions.checkNotNull(strokeSegmenter);
        mStrokeSegmenter = strokeSegmenter;

        Preconditions.checkNotNull(featureCalc);
        mFeatureCalculator = featureCalc;
    }
    
    /**
     * Calculates the strokes in the given data.
     *
     * @return list of strokes that have a feature
     */
    @Override
    public List calcStrokes(AccelData calibratedAccelData) {
        // The timings feed only the debug log message.
        long decStartMs = SystemClock.elapsedRealtime();
        List intervals = mStrokeSegmenter.calcStrokeIntervals(calibratedAccelData);
        long decEndMs = SystemClock.elapsedRealtime();
        // The message string is built on every call; only the Log call depends on DEBUG.
        logDebug("[DEVIATION] decoding time = " + (decEndMs - decStartMs) + ", "
                + "numIntervals = " + intervals.size());

        // Instantiate a list of strokes.
        List strokes = new ArrayList();

        // Loop through the interval list to calculate features for each interval.
        for (Object i : intervals) {
            Interval interval = (Interval) i;

            Feature feature = mFeatureCalculator.calcFeature(calibratedAccelData, interval);
            // Intervals without a feature are dropped, so the result can be shorter than the
            // interval list; the order of intervals is kept.
            if (feature != null) {
                Stroke stroke = new Stroke(interval, feature);
                strokes.add(stroke);
            }
        }

        return strokes;
    }

    /**
     * Calculates the strokes in the given data.
     *
     * @return list of strokes that have a feature
     */
    @Override
    public List calcStrokes(List calibratedAccelData) {
        // Same steps as the AccelData overload, but segmenting and computing features on a plain
        // sample list.
        long decStartMs = SystemClock.elapsedRealtime();
        List intervals = mStrokeSegmenter.calcStrokeIntervals(calibratedAccelData);
        long decEndMs = SystemClock.elapsedRealtime();
        logDebug("[DEVIATION] decoding time = " + (decEndMs - decStartMs) + ", "
                + "numIntervals = " + intervals.size());
        
        // Instantiate a list of strokes.
        List strokes = new ArrayList();
        
        // Loop through the interval list to calculate features for each interval.
        for (Object i : intervals) {
            Interval interval = (Interval) i;
            
            Feature feature = mFeatureCalculator.calcFeature(calibratedAccelData, interval);
            if (feature != null) {
                Stroke stroke = new Stroke(interval, feature);
                strokes.add(stroke);
            }
        }
        
        return strokes;
    }

    private static void logDebug(String message) {
        if (DEBUG) {
            Log.d(TAG, message);
        }
    }
}
