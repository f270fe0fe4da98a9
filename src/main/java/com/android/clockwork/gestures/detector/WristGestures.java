/*
 * Builds a wrist gesture detector from static defaults, and holds the gesture label strings,
 * per-gesture length limits and per-rate segmentation tables used along the way.
 * getDefaultWristGestureDetector reads the sampling rate from resources, checks it against the
 * rate tables and looks up segmentation parameters for it. It then calls
 * getDefaultGestureClassifier, which pairs a strokes calculator (segmenter plus feature
 * calculator) with a stroke classifier for the chosen algorithm and wraps both in an
 * MCAGestureClassifier. No state is kept: every call builds new objects.
 */
package com.android.clockwork.gestures.detector;

import android.content.Context;

import com.android.clockwork.gestures.R;
import com.android.clockwork.gestures.detector.hmm.DefaultHmmModelFactory;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.Collection;
import java.util.Map;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

/**
 * Factories for producing the various gesture detector and subcomponent parts.  The number of
 * possible combinations is high.  We define reasonable defaults.
 */
public final class WristGestures {

  /** The name of the algorithm using Logistic Regression gesture classifier. */
  public static final String ALGO_LOGISTIC_REGRESSION = "logistic_regression";
  /** The name of the algorithm using HMM gesture classifier. */
  public static final String ALGO_HMM = "hmm";
  /** The name of the algorithm using SVM gesture classifier. */
  public static final String ALGO_SVM = "svm";
  /** The current choice of algorithm to use for Gesture Classification. */
  public static final String ALGO = ALGO_LOGISTIC_REGRESSION;

  /**
   * These defaults are copied into locals by getDefaultWristGestureDetector(context, samplingRate)
   * and passed to the classifier and detector; 100000 microseconds is 100 ms of batching delay.
   */
  private static final boolean BATCH_ENABLED = true;
  private static final boolean DISPLAY_NONE_GESTURES = true;
  private static final int MAX_BATCHING_DELAY_US = 100000;
  public static final int BUFFER_SIZE_FACTOR = 3;

  /**
   * Only these three rates have segmentation parameters below, so they are the only values
   * isValidSamplingRate accepts.
   */
  public static final int SAMPLING_RATE_25HZ = 25;
  public static final int SAMPLING_RATE_50HZ = 50;
  public static final int SAMPLING_RATE_100HZ = 100;
  public static final int NUMBER_OF_REQUIRED_SAMPLES_FOR_SAMPLING_RATE_ESTIMATION = 200;

  /**
   * Gesture label strings; they serve as keys of MAX_GESTURE_LENGTH_MS and as members of
   * GESTURE_TYPES.
   */
  public static final String GESTURE_UP = "GESTURE UP";
  public static final String GESTURE_DOWN = "GESTURE DOWN";
  public static final String GESTURE_OUT_FLIP = "GESTURE OUT FLIP";
  public static final String GESTURE_IN_FLIP = "GESTURE IN FLIP";
  public static final String GESTURE_UNGAZE = "GESTURE UNGAZE";
  public static final String GESTURE_FORWARD = "GESTURE FORWARD";
  public static final String GESTURE_FLIP = "GESTURE FLIP";
  public static final String GESTURE_SHAKE = "GESTURE SHAKE";
  public static final String GESTURE_NONE = "GESTURE NONE";
  public static final String NO_SEGMENT = "NO SEGMENT";

  /**
   * The average time to incorporate feature computation and classification latency.
   */
  public static long getDefaultAverageLatencyMs() {
    // Fixed value, passed as the first argument to MCAGestureClassifier in
    // getDefaultGestureClassifier.
    return 50L;
  }

  /**
   * For smoothing raw acceleration data near the start of stroke.
   */
  public static Filter getDefaultFilter() {
    return new GaussianFilter();
  }

  /**
   * Return most appropriate filter for the {@link GestureFeatureCalculator}.
   */
  public static Filter getDefaultFilterForFeatureCalculator() {
    return new GaussianFilter(4, 3.0f);
  }

  /**
   * Return most appropriate filter for the {@link HmmFeatureCalculator}.
   */
  public static Filter getDefaultFilterForHmmFeatureCalculator() {
    // Uses the same settings as the segmentation filter, but each call builds a separate filter
    // object.
    return getDefaultFilterForSegmentation();
  }

  /**
   * Return most appropriate filter for the {@link GestureStrokeSegmenterRawAccel} object.
   */
  public static Filter getDefaultFilterForSegmentation() {
    return new GaussianFilter(25, 20.0f);
  }

  /**
   * Return most appropriate {@code GestureStrokeSegmenter} for the detector.
   * @param context Application {@code Context} instance
   * @param segmentationParams {@code GestureStrokeSegmenterRawAccel} parameters
   */
  public static GestureStrokeSegmenter getDefaultGestureStrokeSegmenter(Context context,
      SegmentationParams segmentationParams) {
    final GestureStrokeSegmenterRawAccel segmenter;
    // Always the five-gesture segmenter; the end-border flag is set before the segmenter is handed
    // out.
    segmenter = new GestureStrokeSegmenterRawAccelFiveGestures(context, segmentationParams);
    segmenter.setIncludeStdWindowAtEndBorder(true);
    return segmenter;
  }


  /**
   * Maps algo to a classifier and its model factory; the logistic and SVM factories take the
   * sampling rate, the HMM one does not. A null or unknown name fails every equals check and
   * throws.
   */
  public static GestureStrokeClassifier getDefaultGestureStrokeClassifier(Context context,
      String algo, int samplingRate) {
    if (ALGO_LOGISTIC_REGRESSION.equals(algo)) {
      return new LogisticGestureStrokeClassifier(new DefaultFiveGesturesMCAModelFactory(context,
          samplingRate));
    } else if (ALGO_HMM.equals(algo)) {
      return new HmmGestureStrokeClassifier(new DefaultHmmModelFactory(context));
    } else if (ALGO_SVM.equals(algo)) {
      return new SVMGestureStrokeClassifier(new DefaultSVMModelFactory(context, samplingRate));
    } else {
      throw new UnsupportedOperationException(
          "Only logisticRegression, svm and hmm GestureStrokeClassifiers are supported.");
    }
  }

  /**
   * windowSize only reaches the logistic/SVM calculator; the HMM calculator ignores it. Unknown
   * names throw with the name in the message.
   */
  public static FeatureCalculator getDefaultGestureFeatureCalculator(String algo, int windowSize) {
    if (ALGO_LOGISTIC_REGRESSION.equals(algo) || ALGO_SVM.equals(algo)) {
      return new GestureFeatureCalculator(windowSize, getDefaultFilterForFeatureCalculator());
    } else if (ALGO_HMM.equals(algo)) {
      return new HmmFeatureCalculator(getDefaultFilterForHmmFeatureCalculator());
    } else {
      throw new UnsupportedOperationException("Only logisticRegression, svm and hmm "
        + "FeaturesCalculators are supported. Found:" + algo);
    }
  }

  /**
   * Pairs a new segmenter with a new feature calculator for the same algo; an unknown algo throws
   * IllegalArgumentException with no message.
   */
  public static GestureStrokesCalculator getDefaultGestureStrokesCalculator(Context context,
      String algo, SegmentationParams segmenterParams, int windowSize) {
    final GestureStrokesCalculator strokesCalculator;
    if (ALGO_HMM.equals(algo)) {
      strokesCalculator = new HmmGestureStrokesCalculator(
        getDefaultGestureStrokeSegmenter(context, segmenterParams),
          getDefaultGestureFeatureCalculator(algo, windowSize));
    } else if (ALGO_LOGISTIC_REGRESSION.equals(algo) || ALGO_SVM.equals(algo)) {
      strokesCalculator = new DefaultGestureStrokesCalculator(
          getDefaultGestureStrokeSegmenter(context, segmenterParams),
          getDefaultGestureFeatureCalculator(algo, windowSize));
    } else {
      throw new IllegalArgumentException();
    }
    return strokesCalculator;
  }

  public static GestureClassifier getDefaultGestureClassifier(Context context, String algo,
      SegmentationParams segmenterParams, int samplingRate, boolean batchingEnabled) {
    // Validates algo up front, so nothing is constructed for an unsupported name.
    if (!(ALGO_HMM.equals(algo)
        || ALGO_LOGISTIC_REGRESSION.equals(algo)
        || ALGO_SVM.equals(algo))) {
      throw new IllegalArgumentException();
    }

    // Example: 50 Hz gives 150 readings, three seconds of data; the same count is the feature
    // window size and the reading count handed to MCAGestureClassifier.
    final int requiredNumberOfReadings = 3 * samplingRate; // *3 for buffer

    GestureClassifier gestureClassifier =
          new MCAGestureClassifier(
            WristGestures.getDefaultAverageLatencyMs(),
            getDefaultGestureStrokesCalculator(
                context, algo, segmenterParams, requiredNumberOfReadings),
            getDefaultGestureStrokeClassifier(context, algo, samplingRate),
            requiredNumberOfReadings, batchingEnabled);

    return gestureClassifier;
  }

  public static WristGestureDetector getDefaultWristGestureDetector(Context context) {

    // The rate comes from the wrist_gestures_sampling_rate integer resource, so a device
    // configured with an unsupported value fails in the overload below.
    return getDefaultWristGestureDetector(context, getDefaultSamplingRateForDevice(context));
  }

  public static WristGestureDetector getDefaultWristGestureDetector(Context context,
      int samplingRate) {

    // Rejects anything but 25, 50 or 100; for example, 60 throws here before any objects are
    // built.
    if (!isValidSamplingRate(samplingRate)) {
      throw new RuntimeException("The sampling rate " + samplingRate + " is not supported!");
    }

    String algo = ALGO;

    // Validation checks the flip and up/down maps, but parameters come from the five-gesture map;
    // all three share the same keys, so this lookup cannot yield null for a rate that passed.
    SegmentationParams segmenterParams = SEGMENTER_PARAMS_FIVE_GESTURES.get(samplingRate);

    boolean enableBatchingForGestureClassifier = BATCH_ENABLED;
    boolean enableNoneGestures = DISPLAY_NONE_GESTURES;
    final int maxBatchDelayUs = MAX_BATCHING_DELAY_US;

    return new DefaultWristGestureDetector(
        context,
        getDefaultGestureClassifier(context, algo, segmenterParams, samplingRate,
            enableBatchingForGestureClassifier),
        samplingRate,
        enableNoneGestures,
        maxBatchDelayUs);
  }

  public static TimedVec3 getDefaultStaticTiltXYZOrientation() {
    // A new instance on each call, with timestamp 0.
    return new TimedVec3(0L, 0.3277f, 6.6922f, 6.8929f);
  }

  public static int getDefaultSamplingRateForDevice(Context context) {
    return context.getResources().getInteger(R.integer.wrist_gestures_sampling_rate);
  }

  public static boolean isValidSamplingRate(int samplingRate) {
    // Both maps must contain the rate: 100 passes, 30 does not.
    return SEGMENTER_PARAMS_FLIPS.containsKey(samplingRate)
      && SEGMENTER_PARAMS_UPDOWN.containsKey(samplingRate);
  }

  /**
   * Values scale with the rate: going from 100 Hz to 50 Hz halves each value rounding down (263 to
   * 131), and going to 25 Hz halves again rounding up (131 to 66, 5 to 3). The flip and up/down
   * tables are identical.
   */
  public static final SegmentationParams SEGMENTER_PARAMS_FLIPS_100HZ =
      new SegmentationParams(15, 22, 263, 10);
  public static final SegmentationParams SEGMENTER_PARAMS_FLIPS_50HZ =
      new SegmentationParams(7, 11, 131, 5);
  public static final SegmentationParams SEGMENTER_PARAMS_FLIPS_25HZ =
      new SegmentationParams(4, 6, 66, 3);

  public static final SegmentationParams SEGMENTER_PARAMS_UPDOWN_100HZ =
      new SegmentationParams(15, 22, 263, 10);
  public static final SegmentationParams SEGMENTER_PARAMS_UPDOWN_50HZ =
      new SegmentationParams(7, 11, 131, 5);
  public static final SegmentationParams SEGMENTER_PARAMS_UPDOWN_25HZ =
      new SegmentationParams(4, 6, 66, 3);


  private static final long GESTURE_UP_MAX_LENGTH_MS = 1800L;
  private static final long GESTURE_DOWN_MAX_LENGTH_MS = 1800L;
  private static final long GESTURE_IN_MAX_LENGTH_MS = 1800L;
  private static final long GESTURE_OUT_MAX_LENGTH_MS = 1800L;
  private static final long GESTURE_SHAKE_MAX_LENGTH_MS = 2650L;
  /**
   * Five entries: shake allows 2650 ms and the rest allow 1800 ms. A lookup for any other label,
   * such as GESTURE NONE, returns null.
   */
  public static final Map<String, Long> MAX_GESTURE_LENGTH_MS =
      ImmutableMap.of(
      WristGestures.GESTURE_UP, GESTURE_UP_MAX_LENGTH_MS,
      WristGestures.GESTURE_DOWN, GESTURE_DOWN_MAX_LENGTH_MS,
      WristGestures.GESTURE_IN_FLIP, GESTURE_IN_MAX_LENGTH_MS,
      WristGestures.GESTURE_OUT_FLIP, GESTURE_OUT_MAX_LENGTH_MS,
      WristGestures.GESTURE_SHAKE, GESTURE_SHAKE_MAX_LENGTH_MS);


  /**
   * Matches the flip/up-down values except for the third, which is lower at each rate: 263 to 250,
   * 131 to 125, 66 to 63.
   */
  public static final SegmentationParams SEGMENTER_PARAMS_FIVE_GESTURES_100HZ =
      new SegmentationParams(15, 22, 250, 10);
  public static final SegmentationParams SEGMENTER_PARAMS_FIVE_GESTURES_50HZ =
      new SegmentationParams(7, 11, 125, 5);
  public static final SegmentationParams SEGMENTER_PARAMS_FIVE_GESTURES_25HZ =
      new SegmentationParams(4, 6, 63, 3);

  // The keys of these maps are the target sampling rate.
  public static final Map<Integer, SegmentationParams> SEGMENTER_PARAMS_FLIPS =
      ImmutableMap.of(
      SAMPLING_RATE_100HZ, SEGMENTER_PARAMS_FLIPS_100HZ,
      SAMPLING_RATE_50HZ, SEGMENTER_PARAMS_FLIPS_50HZ,
      SAMPLING_RATE_25HZ, SEGMENTER_PARAMS_FLIPS_25HZ);

  /**
   * These maps must stay declared after the parameter constants they reference: static fields
   * initialize in textual order, and ImmutableMap.of rejects the null values an earlier placement
   * would see.
   */
  public static final Map<Integer, SegmentationParams> SEGMENTER_PARAMS_UPDOWN =
      ImmutableMap.of(
      SAMPLING_RATE_100HZ, SEGMENTER_PARAMS_UPDOWN_100HZ,
      SAMPLING_RATE_50HZ, SEGMENTER_PARAMS_UPDOWN_50HZ,
      SAMPLING_RATE_25HZ, SEGMENTER_PARAMS_UPDOWN_25HZ);

  public static final Map<Integer, SegmentationParams> SEGMENTER_PARAMS_FIVE_GESTURES =
      ImmutableMap.of(
      SAMPLING_RATE_100HZ, SEGMENTER_PARAMS_FIVE_GESTURES_100HZ,
      SAMPLING_RATE_50HZ, SEGMENTER_PARAMS_FIVE_GESTURES_50HZ,
      SAMPLING_RATE_25HZ, SEGMENTER_PARAMS_FIVE_GESTURES_25HZ);

  /**
   * Uses Guava's six-element-plus-varargs overload, giving six named labels plus four from the
   * array, ten labels in all.
   */
  public static final Collection<String> GESTURE_TYPES = ImmutableSet.of(GESTURE_UP, GESTURE_DOWN,
      GESTURE_FORWARD, GESTURE_FLIP, GESTURE_SHAKE, GESTURE_IN_FLIP,
      new String[] {GESTURE_OUT_FLIP, GESTURE_UNGAZE, GESTURE_NONE, NO_SEGMENT});

  /**
   * Private constructor: the class only holds static factories and constants.
   */
  private WristGestures() { }
}
