/*
 * Robolectric tests that check how strokes become gesture decisions. They cover the logistic
 * classifier's softmax and its one-half cutoff, the duration and probability limits of
 * GestureDecision, the shortened ends from ReducedEndGestureStrokeSegmenter, the rejected sampling
 * rate, and whether the shipped raw models load and score. stroke() supplies fixed features,
 * classifierFavouringInFlip controls scores through intercepts alone, and readLines reads raw
 * resources line by line.
 */
package com.android.clockwork.gestures.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.android.clockwork.gestures.feature.Feature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules by which the detector turns strokes into gesture decisions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GestureDecisionRulesTest {

    /**
     * Returns the same map on every call over a fixed interval of 0 to 10, so the classifier sees
     * exactly the test's features.
     */
    private static Stroke stroke(Map<String, Float> features) {
        final Map<String, Float> values = features;
        return new Stroke(new Interval(0, 10), new Feature() {
            @Override
            public Map<String, Float> getFeatures() {
                return values;
            }
        });
    }

    /** Every gesture model has intercept 0 except the one for IN FLIP. */
    private static LogisticGestureStrokeClassifier classifierFavouringInFlip(final float intercept) {
        // With the amplitude weight at 0, the feature value drops out: each gesture's exp term is
        // exp(intercept), which is 1 for every model but IN FLIP.
        return new LogisticGestureStrokeClassifier(new LinearModelFactory() {
            @Override
            public LinearModel createLinearModel(String gesture) {
                Map<String, Float> weights = new HashMap<>();
                weights.put("amplitude", 0f);
                return new LinearModel(
                        WristGestures.GESTURE_IN_FLIP.equals(gesture) ? intercept : 0f, weights);
            }

            @Override
            public void setSamplingRateHz(int samplingRateHz) {}
        });
    }

    @Test
    public void winnerNeedsHalfOfTheSoftmax() {
        Map<String, Float> features = Collections.singletonMap("amplitude", 3f);
        // out is reused for both calls, so the later assertions also show that classifyStroke
        // overwrites both gesture and probability.
        GestureProbability out = new GestureProbability("NO SEGMENT", 0f);

        // exp values 6, 1, 1, 1, 1, 1: the winner holds 6/11 of the sum.
        classifierFavouringInFlip((float) Math.log(6)).classifyStroke(stroke(features), out);
        assertEquals(WristGestures.GESTURE_IN_FLIP, out.getGesture());
        assertEquals(6f / 11f, out.getProbability(), 1e-4f);

        // exp values 4, 1, 1, 1, 1, 1: 4/9 is below one half, so the stroke is no gesture.
        classifierFavouringInFlip((float) Math.log(4)).classifyStroke(stroke(features), out);
        // Even when the result is NONE, the reported probability is still the winner's share.
        assertEquals(WristGestures.GESTURE_NONE, out.getGesture());
        assertEquals(4f / 9f, out.getProbability(), 1e-4f);
    }

    @Test
    public void strokeWithoutFeaturesIsNoGesture() {
        // Starting at 0.7 shows that the probability is reset to 0 rather than left alone.
        GestureProbability out = new GestureProbability("NO SEGMENT", 0.7f);
        // Intercept 5 would otherwise win clearly: e^5 ≈ 148.4 against 5 × 1 gives about 0.97. Yet
        // empty features still give NONE.
        classifierFavouringInFlip(5f)
                .classifyStroke(stroke(new HashMap<String, Float>()), out);
        assertEquals(WristGestures.GESTURE_NONE, out.getGesture());
        assertEquals(0f, out.getProbability(), 0f);
    }

    @Test
    public void gestureMustBeShorterThanItsLimitAndAboveThreshold() {
        // Shake allows up to 2650 ms, up 1800 ms; the limits themselves fail.
        assertTrue(new GestureDecision(WristGestures.GESTURE_SHAKE, 0.9f, 1000L, 3649L)
                .isValidHighQualityGesture(0.5f));
        // Duration is end minus start: 3650 - 1000 = 2650 equals shake's limit and fails, while
        // 3649 - 1000 = 2649 passed.
        assertFalse(new GestureDecision(WristGestures.GESTURE_SHAKE, 0.9f, 1000L, 3650L)
                .isValidHighQualityGesture(0.5f));
        assertTrue(new GestureDecision(WristGestures.GESTURE_UP, 0.9f, 1000L, 2799L)
                .isValidHighQualityGesture(0.5f));
        // 2800 - 1000 = 1800 equals the up limit.
        assertFalse(new GestureDecision(WristGestures.GESTURE_UP, 0.9f, 1000L, 2800L)
                .isValidHighQualityGesture(0.5f));
        // The probability must be strictly above the threshold.
        assertFalse(new GestureDecision(WristGestures.GESTURE_UP, 0.5f, 1000L, 1200L)
                .isValidHighQualityGesture(0.5f));
        // NONE and NO SEGMENT are never true gestures.
        assertFalse(new GestureDecision(WristGestures.GESTURE_NONE, 0.99f, 1000L, 1200L)
                .isValidHighQualityGesture(0.5f));
        // isTrueGesture is checked directly; NO SEGMENT fails it even with probability 0.99.
        assertFalse(new GestureDecision(WristGestures.NO_SEGMENT, 0.99f, 1000L, 1200L)
                .isTrueGesture());
    }

    @Test
    public void reducedEndPullsTheEndBack() {
        // Returns the same two intervals whatever data it is given, so the only change comes from
        // the wrapper.
        GestureStrokeSegmenter fixed = new GestureStrokeSegmenter() {
            @Override
            public List<Interval> calcStrokeIntervals(AccelData accelData,
                    TimedVec3 averageOrientation, List<Interval> out) {
                out.add(new Interval(10, 30));
                out.add(new Interval(40, 41));
                return out;
            }

            @Override
            public void setSamplingRateHz(int samplingRateHz) {}
        };
        List<Interval> out = new ArrayList<>();
        out.add(new Interval(0, 1));
        // A fraction of 0.25 removes a quarter of each stroke's length from its end. AccelData and
        // TimedVec3 are inputs the fixed segmenter ignores.
        new ReducedEndGestureStrokeSegmenter(fixed, 0.25f)
                .calcStrokeIntervals(new AccelData(4), new TimedVec3(0, 0, 0, 0), out);
        // 10 + round(20 * 0.75) = 25; 40 + round(1 * 0.75) = 41. The old content is cleared.
        assertEquals(2, out.size());
        assertEquals(new Interval(10, 25), out.get(0));
        assertEquals(new Interval(40, 41), out.get(1));
    }

    @Test
    public void unsupportedSamplingRateIsRejected() {
        try {
            // The exact message is asserted, so any change to its wording in WristGestures breaks
            // this test.
            WristGestures.getDefaultWristGestureDetector(RuntimeEnvironment.getApplication(), 30);
            fail("30 Hz accepted");
        } catch (RuntimeException expected) {
            assertEquals("The sampling rate 30 is not supported!", expected.getMessage());
        }
    }

    @Test
    public void shippedModelsLoadForEveryRate() {
        // Each rate's logistic models and SVM come from res/raw and classify a stroke.
        Map<String, Float> features = new HashMap<>();
        // features_name is read line by line as feature names, each set to 0.5, so every model
        // input is present.
        for (String name : readLines(com.android.clockwork.gestures.R.raw.features_name)) {
            features.put(name, 0.5f);
        }
        for (int rate : new int[] {25, 50, 100}) {
            GestureProbability out = new GestureProbability("NO SEGMENT", 0f);
            WristGestures.getDefaultGestureStrokeClassifier(RuntimeEnvironment.getApplication(),
                    WristGestures.ALGO_LOGISTIC_REGRESSION, rate).classifyStroke(stroke(features), out);
            assertTrue(out.getProbability() > 0f);
            WristGestures.getDefaultGestureStrokeClassifier(RuntimeEnvironment.getApplication(),
                    WristGestures.ALGO_SVM, rate).classifyStroke(stroke(features), out);
            // The SVM path is required to report exactly 1 for these inputs.
            assertEquals(1f, out.getProbability(), 0f);
        }
        // The HMMs score a two-frame stroke; every gesture's chain is read from res/raw.
        Map<String, Float> frames = new HashMap<>();
        // Two frames, t = 0 and t = 1. Each key is a prefix plus the frame index, with values 0
        // and 0.1.
        for (int t = 0; t < 2; t++) {
            for (String prefix : com.android.clockwork.gestures.detector.hmm.HmmObservation
                    .HMM_FEATURE_PREFIXES) {
                frames.put(prefix + t, 0.1f * t);
            }
        }
        GestureProbability hmmOut = new GestureProbability("NO SEGMENT", 0f);
        WristGestures.getDefaultGestureStrokeClassifier(RuntimeEnvironment.getApplication(),
                WristGestures.ALGO_HMM, 50).classifyStroke(stroke(frames), hmmOut);
        // Only membership in GESTURE_TYPES is required, not any particular gesture.
        assertTrue(WristGestures.GESTURE_TYPES.contains(hmmOut.getGesture()));
        // The tilt model accepts the watch held to be looked at, not the watch face down.
        GaussianMixtureModel tilt = new DefaultTiltGaussianMixtureModelFactory(
                RuntimeEnvironment.getApplication()).createGaussianMixtureModel();
        assertTrue(tilt.hasHighLikelihood(new float[] {0.33f, 6.69f, 6.89f}));
        // Lying face down puts gravity at -9.8 on z.
        assertFalse(tilt.hasHighLikelihood(new float[] {0f, 0f, -9.8f}));
    }

    private static List<String> readLines(int rawId) {
        List<String> lines = new ArrayList<>();
        try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(
                RuntimeEnvironment.getApplication().getResources().openRawResource(rawId), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                lines.add(line);
            }
        } catch (java.io.IOException e) {
            // Wrapping the IOException in an AssertionError fails the test without a checked
            // exception in the helper's signature.
            throw new AssertionError(e);
        }
        return lines;
    }
}
