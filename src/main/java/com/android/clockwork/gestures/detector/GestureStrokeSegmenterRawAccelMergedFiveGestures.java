/*
 * Runs a flips segmenter and an up/down segmenter over the same accelerometer data and gravity,
 * then copies both results into the caller's list, flips first. Each child writes into its own
 * reusable list, which is cleared before every run so earlier results never carry over. Changing
 * the sampling rate rebuilds both children from parameters looked up for that rate, so the
 * constructor's parameters apply only until then.
 */
package com.android.clockwork.gestures.detector;

import android.content.Context;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

/**
 * Parallel combination of {@link GestureStrokeSegmenterRawAccelFlips} and
 * {@link GestureStrokeSegmenterRawAccelUpDown} segmenters.
 */
public final class GestureStrokeSegmenterRawAccelMergedFiveGestures implements GestureStrokeSegmenter {

    // Context.
    private final Context mContext;
    // Segmenter parameters, which depend on the data sampling rate that can be different on
    // different devices.
    private SegmentationParams mFlipsSegmenterparams;
    private SegmentationParams mUpDownSegmenterparams;
    // Child segmenters.
    GestureStrokeSegmenter mFlipsSegmenter;
    GestureStrokeSegmenter mUpDownSegmenter;
    // Child outputs.
    List mIntervalsFlips;
    List mIntervalsUpDown;


    /**
     * Constructor.
     *
     * @param context       Context.
     * @param flipsSegmenterparams  {@link SegmentationParams} for flips.
     * @param upDownSegmenterparams {@link SegmentationParams} for UpDown.
     */
    public GestureStrokeSegmenterRawAccelMergedFiveGestures(Context context,
            SegmentationParams flipsSegmenterparams,
            SegmentationParams upDownSegmenterparams) {

        Preconditions.checkNotNull(context);
        mContext = context;
        Preconditions.checkNotNull(flipsSegmenterparams);
        mFlipsSegmenterparams = flipsSegmenterparams;
        Preconditions.checkNotNull(upDownSegmenterparams);
        mUpDownSegmenterparams = upDownSegmenterparams;

        // The capacity of 10 is only a starting size; the lists grow if a child reports more
        // intervals.
        mIntervalsFlips = new ArrayList<Interval>(10);
        mIntervalsUpDown = new ArrayList<Interval>(10);

        mFlipsSegmenter = new GestureStrokeSegmenterRawAccelFlips(context, mFlipsSegmenterparams);
        mUpDownSegmenter = new GestureStrokeSegmenterRawAccelUpDown(context, mUpDownSegmenterparams);
    }


    @Override
    public List calcStrokeIntervals(AccelData accelData, TimedVec3 gravity, List retVal) {

        Preconditions.checkNotNull(accelData);
        Preconditions.checkNotNull(accelData.getData());
        Preconditions.checkNotNull(retVal);
        // Clearing first means the returned list holds only this call's intervals, even when the
        // caller reuses it.
        retVal.clear();
        mIntervalsFlips.clear();
        mIntervalsUpDown.clear();

        // Both children see the identical window, so one stretch of motion can yield an interval
        // from each.
        mFlipsSegmenter.calcStrokeIntervals(accelData, gravity, mIntervalsFlips);
        mUpDownSegmenter.calcStrokeIntervals(accelData, gravity, mIntervalsUpDown);

        // Intervals are appended without merging or deduplication, so overlapping flip and up/down
        // intervals both appear.
        for (Object interval : mIntervalsFlips) {
            retVal.add(interval);
        }

        for (Object interval : mIntervalsUpDown) {
            retVal.add(interval);
        }

        return retVal;
    }


    @Override
    public void setSamplingRateHz(int samplingRateHz) {
        Preconditions.checkArgument(samplingRateHz > 0);
        mFlipsSegmenterparams = (SegmentationParams) WristGestures.SEGMENTER_PARAMS_FLIPS.get(samplingRateHz);
        mUpDownSegmenterparams = (SegmentationParams) WristGestures.SEGMENTER_PARAMS_UPDOWN.get(samplingRateHz);
        // The children must be rebuilt because each received its parameters at construction, and
        // reassigning the fields alone would not change them.
        mFlipsSegmenter = new GestureStrokeSegmenterRawAccelFlips(mContext, mFlipsSegmenterparams);
        mUpDownSegmenter = new GestureStrokeSegmenterRawAccelUpDown(mContext, mUpDownSegmenterparams);
    }
}
