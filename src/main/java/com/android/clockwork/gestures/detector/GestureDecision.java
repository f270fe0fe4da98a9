/*
 * Mutable record of a classifier's verdict: a gesture name with its probability, plus the stroke's
 * start and end times in ms. The swapTo methods overwrite it in place and return this, so one
 * instance can be reused and calls can be chained. The query methods decide whether it names a
 * real gesture of acceptable length and confidence.
 */
package com.android.clockwork.gestures.detector;

import com.google.common.base.Preconditions;

/**
 * Represents a gesture decision.
 */
public final class GestureDecision {

    private GestureProbability mGestureProbability;
    private long mStrokeStartTimeMs;
    private long mStrokeEndTimeMs;

    public GestureDecision(String name, float probability) {
        // Stroke times default to 0, which gives a stroke length of 0.
        this(name, probability, 0, 0);
    }

    public GestureDecision(String name, float probability, long strokeStartTime, long strokeEndTime) {
        mGestureProbability = new GestureProbability(name, probability);
        this.mStrokeStartTimeMs = strokeStartTime;
        this.mStrokeEndTimeMs = strokeEndTime;
    }

    public GestureDecision swapTo(GestureDecision gestureDecision) {
        Preconditions.checkNotNull(gestureDecision);
        swapTo(gestureDecision.getGesture(), gestureDecision.getProbability(),
                gestureDecision.getStrokeStartTime(), gestureDecision.getStrokeEndTime());
        return this;
    }

    public GestureDecision swapTo(String name, float probability,
            long strokeStartTime, long strokeEndTime) {
        mGestureProbability.swapTo(name, probability);
        this.mStrokeStartTimeMs = strokeStartTime;
        this.mStrokeEndTimeMs = strokeEndTime;
        return this;
    }

    public String getGesture() {
        return mGestureProbability.getGesture();
    }

    public GestureProbability getGestureProbability() {
        return mGestureProbability;
    }

    public float getProbability() {
        return mGestureProbability.getProbability();
    }

    public long getStrokeEndTime() {
        return mStrokeEndTimeMs;
    }

    public long getStrokeStartTime() {
        return mStrokeStartTimeMs;
    }

    public boolean isTrueGesture() {
        final String gesture = getGesture();
        // The two sentinel names are rejected first; any other name must be one of the known
        // gesture types.
        return !gesture.equals("NO SEGMENT")
                && !gesture.equals("GESTURE NONE")
                && WristGestures.GESTURE_TYPES.contains(gesture);
    }

    public boolean isValidHighQualityGesture(float probabilityTH) {
        // isTrueGesture runs first, so the length lookup only happens for known gesture names; the
        // probability must be strictly above the threshold.
        return isTrueGesture() && meetsSizeExpectation()
                && getProbability() > probabilityTH;
    }

    public boolean meetsSizeExpectation() {
        String gestureName = getGesture();
        // The stroke length must be strictly under the gesture's maximum; a stroke from 1000 to
        // 1400 ms lasts 400 ms and passes only if the limit exceeds 400.
        return mStrokeEndTimeMs - mStrokeStartTimeMs
                < WristGestures.MAX_GESTURE_LENGTH_MS.get(gestureName);
    }

    public void setStrokeTimeIntervals(long strokeStartTime, long strokeEndTime) {
        mStrokeStartTimeMs = strokeStartTime;
        mStrokeEndTimeMs = strokeEndTime;
    }
}
