package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.List;

import com.google.common.base.Preconditions;

/**
 * Extracts gesture strokes from XYZ data.
 */
public final class GestureStrokeSegmenterXYZ implements GestureStrokeSegmenter {

    // Detector thresholds.
    private static final float X_DEVIATION_THRESHOLD = 6;       // deviation from mean on the X axis
    private static final float Y_DEVIATION_THRESHOLD = 4;       // deviation from mean on the Y axis
    private static final float Z_DEVIATION_THRESHOLD = 6;       // deviation from mean on the Z axis
    /**
     * This is an absolute bound on the Y value: a sample with |y| >= 15 counts as a shake impulse
     * when borders are expanded.
     */
    public static final int HIGH_IMPULSE_REGION = 15;


    // If any value of the three dimensions of RAW-ACCEL exceeds the deviation threshold, it is
    // considered as part of a stroke. Threshold units are meters/sec^2.
    private static final int PADDING_WINDOW = 25; // Window set on each side of a potential stroke.

    /**
     * This is measured in filtered samples. A run of 250 or more deviating samples is dropped
     * entirely, not truncated.
     */
    private static final int MAX_GESTURE_STROKE_LENGTH = 250; // Max length of a potential stroke.
    private static final int SEARCH_RADIUS_FOR_SHAKE = 50; // Window for searching for shake
                                                                  // impulse.

    // Signal filter used.
    private final Filter mFilter;


    /**
     * Constructor.
     *
     * @param filter Filter with which data is filtered.
     */
    public GestureStrokeSegmenterXYZ(Filter filter) {

        Preconditions.checkNotNull(filter);

        mFilter = filter;
    }

    /**
     * This stays false when the single-argument constructor is used.
     */
    private boolean mExpandShakeOnBorders;

    /**
     * Constructor.
     *
     * @param filter    Filter with which data is filtered.
     * @param expandShakeOnBorders  Whether to expand captured shake strokes to the range between
     *                              large amplitude signals.
     */
    public GestureStrokeSegmenterXYZ(Filter filter, boolean expandShakeOnBorders) {
        this(filter);
        this.mExpandShakeOnBorders = expandShakeOnBorders;
    }


    @Override
    public void setSamplingRateHz(int samplingRateHz) {
        // We are not using sample rate here.
    }


    /**
     * Gravity serves as the mean that each filtered sample is compared against. A stroke is
     * emitted only at the first non-deviating sample after it, so one still open when the data
     * runs out is never reported.
     */
    @Override
    public List calcStrokeIntervals(AccelData accelData, TimedVec3 gravity, List retVal) {

        // Argument checks.
        Preconditions.checkNotNull(accelData);
        Preconditions.checkNotNull(accelData.getData());
        Preconditions.checkNotNull(gravity);
        List<TimedVec3> filteredData = accelData.getData(mFilter);
        // The raw data is trimmed to the filtered length so that its indices line up with filtered
        // indices.
        List<TimedVec3> data = synchronizeData(accelData.getData(), filteredData);
        int numData = accelData.getData().size();
        int windowRadius = mFilter.getWindowRadius();

        // Clear the input param.
        retVal.clear();

        // Iterate over the data and add a stroke for each sub-sequence that shows large values.
        boolean isOngoingStroke = false;
        int startInd = 0;

        for (int i = 0; i < filteredData.size(); i++) {

            TimedVec3 sample = filteredData.get(i);

            if (isDeviationOnAnyDimension(gravity, sample)) {
                if (!isOngoingStroke) {
                    startInd = i;
                }
                isOngoingStroke = true;
            } else {
                // This is only meaningful while a stroke is ongoing; otherwise the isOngoingStroke
                // check discards it.
                int gestureStrokeLength = i - startInd;
                if (isOngoingStroke && gestureStrokeLength > 0 &&
                        gestureStrokeLength < MAX_GESTURE_STROKE_LENGTH) {

                    // Keep some padding (in case the max threshold on any dimension was cut
                    // right in the middle of a gesture).
                    // Note that we are adjusting the captured signal by the window size of the
                    // the differentiating filter we use. We have to do that because signal after
                    // filtering is cropped by '(numImpulses-1)/2' every side.
                    startInd = Math.max(0, startInd - PADDING_WINDOW + windowRadius);
                    int endInd = Math.min(numData - 1, i + PADDING_WINDOW + windowRadius);
                    Interval strokeInterval = new Interval(startInd, endInd);
                    if (mExpandShakeOnBorders) {
                        retVal.add(expandShakeStrokeOnBorders(data, strokeInterval));
                    } else {
                        retVal.add(strokeInterval);
                    }
                }
                isOngoingStroke = false;
            }
        }

        return retVal;
    }


    /**
     * Tries to expand the the range of interval, up to the high impulses that bound around it
     * with search window of SEARCH_RADIUS_FOR_SHAKE, such that captured shake strokes are closer
     * to the real interval in which the user is intending to shake the watch.
     */
    private Interval expandShakeStrokeOnBorders(List<TimedVec3> data, Interval interval) {

        // A border moves only if an impulse is found in its search window; otherwise it stays
        // where it was.
        int lowerIndex = interval.startInd;
        int upperIndex = interval.endInd;
        int lowerWindowBound = Math.max(0, interval.startInd - SEARCH_RADIUS_FOR_SHAKE);
        int upperWindowBound = Math.min(data.size() - 1, interval.endInd + SEARCH_RADIUS_FOR_SHAKE);

        // Search for lower impulse.
        for (int i = lowerWindowBound; i < interval.startInd; i++) {

            if (data.get(i).y <= -HIGH_IMPULSE_REGION || data.get(i).y >= HIGH_IMPULSE_REGION) {
                lowerIndex = i - PADDING_WINDOW;
                lowerIndex = Math.max(0, lowerIndex);
                break;
            }
        }

        // Search for upper impulse.
        for (int i = upperWindowBound; i > interval.endInd; i--) {

            if (data.get(i).y <= -HIGH_IMPULSE_REGION || data.get(i).y >= HIGH_IMPULSE_REGION) {
                upperIndex = i + PADDING_WINDOW;
                upperIndex = Math.min(data.size() - 1, upperIndex);
                break;
            }
        }

        return new Interval(lowerIndex, upperIndex);
    }

    /**
     * @return  "True" if the sample is above predefined deviation thresholds in x, y or z.
     */
    private boolean isDeviationOnAnyDimension(TimedVec3 meanAccel, TimedVec3 sample) {
        // Each axis is tested separately with a strict comparison against 6, 4 and 6 m/s^2. This
        // is not a vector norm, so one axis over its threshold is enough.
        return ( (Math.abs(sample.x - meanAccel.x) > X_DEVIATION_THRESHOLD) ||
                (Math.abs(sample.y - meanAccel.y) > Y_DEVIATION_THRESHOLD) ||
                (Math.abs(sample.z - meanAccel.z) > Z_DEVIATION_THRESHOLD) );
    }


    /**
     * Cuts away suffix and a prefix from the input (raw acceleration) data, such that the outcome
     * size is the same as the size of the result of a differentiating filter on it.
     */
    private static List<TimedVec3> synchronizeData(List<TimedVec3> data, List<TimedVec3> filteredData) {
        // The size being cut-off from behind.
        int cutoffSize = data.size() - filteredData.size();
        // The size difference is split between the two ends. For example, 100 raw and 96 filtered
        // samples keep raw 2..97. The result is a subList view of the raw list.
        return data.subList((int) (cutoffSize / 2), data.size() - (int) (cutoffSize / 2));
    }
}
