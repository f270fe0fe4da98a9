package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.List;

/**
 * Calculates a list of GestureStroke given a raw acceleration data.
 *
 */
public interface GestureStrokesCalculator {

    /**
     * Calculates a list of gesture strokes from {@link AccelData} and a gravity vector, by first
     * isolating strokes using the given GestureStrokeSegmenter, and then calculating the appropriate
     * Feature on each segmented stroke.
     *
     * @param rawAccel  Raw-Accel data.
     * @param gravity   Gravity vector.
     */
    public List calcStrokes(AccelData rawAccel, TimedVec3 gravity, List retVal);

    /**
     * This lets callers pass the device data rate in Hz; the implementations here ignore it.
     */
    void setSamplingRateHz(int samplingRateHz);

}
