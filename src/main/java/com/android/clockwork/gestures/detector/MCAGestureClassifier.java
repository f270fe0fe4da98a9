/*
 * Finds strokes in a window of accelerometer samples and classifies each stroke whose start time
 * is not earlier than the last classified sample time. The best result is reported through the
 * caller's GestureDecision. The strokes list and mTempGestureDecision are reused across calls
 * rather than allocated each time. The two constructors differ only in whether mDisplayNoneGesture
 * is set. setSamplingRateHz passes the rate on to both the strokes calculator and the stroke
 * classifier.
 */
package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

/**
 * GestureClassifier that takes in a buffer of time samples and classifies gestures using the
 * Multiple Change Analyzer (MCA) algorithm.
 */
public final class MCAGestureClassifier extends AbstractGestureClassifier {

    private final GestureStrokesCalculator     mGestureStrokesCalculator;
    private final GestureStrokeClassifier      mGestureClassifier;
    /**
     * Scratch result for the stroke being classified; the stroke classifier fills in its
     * probability object.
     */
    private final GestureDecision              mTempGestureDecision = new GestureDecision("GESTURE NONE", 0.F);
    /**
     * The strokes calculator writes into this list on every detectGesture call.
     */
    private List<Stroke>                      strokes              = new ArrayList<Stroke>(10);

    private static final boolean               DEBUG                = false;
    private static final String                TAG                  = "McaGestureCls";

    public MCAGestureClassifier(long eventExpiryMs, GestureStrokesCalculator strokesCalculator,
            GestureStrokeClassifier strokeClassifier, int samplingRateHz) {
        super(samplingRateHz, eventExpiryMs);
        Preconditions.checkNotNull(strokesCalculator);
        mGestureStrokesCalculator = strokesCalculator;

        Preconditions.checkNotNull(strokeClassifier);
        mGestureClassifier = strokeClassifier;
    }

    public MCAGestureClassifier(long eventExpiryMs, GestureStrokesCalculator strokesCalculator,
            GestureStrokeClassifier strokeClassifier, int samplingRateHz, boolean displayNoneGesture) {
        super(samplingRateHz, eventExpiryMs);
        Preconditions.checkNotNull(strokesCalculator);
        mGestureStrokesCalculator = strokesCalculator;

        Preconditions.checkNotNull(strokeClassifier);
        mGestureClassifier = strokeClassifier;

        mDisplayNoneGesture = displayNoneGesture;
    }

    @Override
    protected void detectGesture(AccelData accelData, TimedVec3 gravityVector, long lastClassifiedSampleTimeMs,
            GestureDecision outputGestureDecision) {
        // paranoid checks.
        Preconditions.checkNotNull(accelData);
        Preconditions.checkNotNull(gravityVector);
        Preconditions.checkNotNull(outputGestureDecision);

        final List<TimedVec3> sampleList = accelData.getData();
        Preconditions.checkNotNull(sampleList);
        // NO SEGMENT marks that no stroke has been accepted yet. It is checked after the loop to
        // decide whether to use the fallback.
        outputGestureDecision.swapTo("NO SEGMENT", 0.F, 0L, 0L);

        // Find the strokes...
        mGestureStrokesCalculator.calcStrokes(accelData, gravityVector, strokes);

        // Classify strokes...
        mTempGestureDecision.swapTo("GESTURE NONE", 0.F, 0L, 0L);
        boolean hasNewIntervalResults = false;
        for (int i = 0; i < strokes.size(); i++) {
            final Interval interval = strokes.get(i).getInterval();
            // Interval indices point into the same sample list, so the timestamps read here give
            // the stroke's time span in that window.
            final long segmentStartSampleTimeMs = sampleList.get(interval.startInd).t;
            final long segmentEndSampleTImeMs = sampleList.get(interval.endInd).t;

            // Strokes that start before the last classified sample time are skipped. A stroke
            // starting exactly at that time is still classified.
            if ((segmentStartSampleTimeMs - lastClassifiedSampleTimeMs) >= 0) {
                mGestureClassifier.classifyStroke(strokes.get(i), mTempGestureDecision.getGestureProbability());
                mTempGestureDecision.setStrokeTimeIntervals(segmentStartSampleTimeMs, segmentEndSampleTImeMs);
                hasNewIntervalResults = true;

                // In case of overlapping segments, choose the one with higher posterior probability
                if (mTempGestureDecision.isValidHighQualityGesture(outputGestureDecision.getProbability())) {
                    // The candidate replaces the output only when isValidHighQualityGesture
                    // accepts it, with the current output probability given as the value to
                    // compare against.
                    outputGestureDecision.swapTo(mTempGestureDecision);
                }
            }
        }

        // If new strokes were classified but none was accepted, the last classified stroke's
        // result is reported instead. For example, a single stroke classified as GESTURE NONE is
        // reported as GESTURE NONE rather than NO SEGMENT.
        if (hasNewIntervalResults &&
                "NO SEGMENT".equals(outputGestureDecision.getGesture())) {
            // Provide the last classified gesture (including "GESTURE NONE")
            // even without a high quality classified segment from a stroke list.
            outputGestureDecision.swapTo(mTempGestureDecision);
        }
    }

    @Override
    public void setSamplingRateHz(int samplingRateHz) {
        Preconditions.checkArgument(samplingRateHz > 0);
        mGestureStrokesCalculator.setSamplingRateHz(samplingRateHz);
        mGestureClassifier.setSamplingRateHz(samplingRateHz);
    }
}
