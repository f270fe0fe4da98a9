package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedInterval;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.android.clockwork.gestures.feature.Feature;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

/**
 * Default implementation of strokes calculator. The API is not reentrant.
 */
public final class DefaultGestureStrokesCalculator implements GestureStrokesCalculator {

    private static final String TAG = "DefStrokesCalc";
    private static final boolean DEBUG = false;

    private final GestureStrokeSegmenter mStrokeSegmenter;
    private final FeatureCalculator mFeatureCalculator;

    /**
     * Reused across calls and refilled by the segmenter each time. This shared list and the stroke
     * fields keep calcStrokes from being reentrant.
     */
    private List mIntervals;

    // The last stroke in the previous batch, in milliseconds. Strokes whose end time is not after
    // the end of this interval are treated as repeated.
    private final TimedInterval mLastStrokeInPreviousBatch = new TimedInterval(-1, -1);

    // A shared instance for a stroke in the current batch.
    private final TimedInterval mStrokeInCurrentBatch = new TimedInterval(-1, -1);

    /**
     * Constructor of {@link DefaultGestureStrokesCalculator}.
     *
     * @param strokeSegmenter stroke segmenter calculating stroke boundaries
     * @param featureCalc feature calculator calculating features on every stroke
     */
    public DefaultGestureStrokesCalculator(GestureStrokeSegmenter strokeSegmenter,
                                           FeatureCalculator featureCalc) {
        Preconditions.checkNotNull(strokeSegmenter);
        mStrokeSegmenter = strokeSegmenter;

        Preconditions.checkNotNull(featureCalc);
        mFeatureCalculator = featureCalc;

        // Instantiate an interval list to be used for storing interval candidates of strokes.
        mIntervals = new ArrayList(10);
    }

    @Override
    public List calcStrokes(AccelData accelData, TimedVec3 lastSample, List strokes) {
        List dataTuples = accelData.getData();
        Preconditions.checkNotNull(dataTuples);

        // The caller's list is emptied and reused as output, so earlier results in it are lost.
        strokes.clear();

        // Calculate intervals.
        mStrokeSegmenter.calcStrokeIntervals(accelData, lastSample, mIntervals);

        int numIntervals = mIntervals.size();

        // Reset the shared stroke interval.
        mStrokeInCurrentBatch.swapTo(-1, -1);

        // Loop through the interval list to calculate features for each interval.
        for (int i = 0; i < numIntervals; i++) {
            Interval interval = (Interval) mIntervals.get(i);

            // Convert the start and end positions to timestamps.
            long startMs = ((TimedVec3)dataTuples.get(interval.startInd)).t;
            long endMs = ((TimedVec3)dataTuples.get(interval.endInd)).t;

            // Based on the assumption that the end time of the time interval is monotonically
            // increasing.
            mStrokeInCurrentBatch.swapTo(startMs, endMs);
            // Drops zero-length or reversed intervals, and any whose end time is not after the
            // last stroke of the previous batch. For example, if that stroke ended at 1200 ms, an
            // interval ending at 1200 is skipped and one ending at 1210 is kept.
            if (startMs < endMs && !isRepeatedStroke(mStrokeInCurrentBatch)) {
                Feature feature = mFeatureCalculator.calcFeature(accelData, interval);
                // Intervals without a feature yield no stroke.
                if (feature != null) {
                    strokes.add(new Stroke(interval, feature));
                }
            }
        }

        // A batch with no strokes leaves the remembered stroke unchanged, so the next batch is
        // still compared against the older one.
        if (!strokes.isEmpty()) {
            // We only want to remember the last stroke in this batch, since we will only care about
            // repeated stroke with respect to the gestures emitted in the last batch.
            Interval lastStroke = ((Stroke)strokes.get(strokes.size() - 1)).getInterval();
            long startMs = ((TimedVec3)dataTuples.get(lastStroke.startInd)).t;
            long endMs = ((TimedVec3)dataTuples.get(lastStroke.endInd)).t;
            mLastStrokeInPreviousBatch.swapTo(startMs, endMs);
        }

        return strokes;
    }

    private boolean isRepeatedStroke(TimedInterval stroke) {
        // The initial end time of -1 lets any first stroke with a non-negative end time through.
        return (mLastStrokeInPreviousBatch.getEndTimeMs() >= stroke.getEndTimeMs());
    }

    @Override
    public void setSamplingRateHz(int samplingRateHz) {
        Preconditions.checkArgument(samplingRateHz > 0);
        // Only the segmenter depends on the rate; the feature calculator is not told.
        mStrokeSegmenter.setSamplingRateHz(samplingRateHz);
    }
}
