package com.android.clockwork.gestures.detector;

import android.content.Context;

import com.android.clockwork.gestures.detector.hmm.DefaultHmmModelFactory;
import com.android.clockwork.gestures.detector.util.AccelToGazeTransformer;
import com.android.clockwork.gestures.detector.util.GazeCentricPoint;
import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.feature.BandHistogramFeature;
import com.android.clockwork.gestures.feature.BasicSequenceFeature;
import com.android.clockwork.gestures.feature.CriticalPointFeatureList;
import com.android.clockwork.gestures.feature.Feature;
import com.android.clockwork.gestures.feature.HmmLikelihoodFeature;
import com.android.clockwork.gestures.feature.TemporalHistogramFeature;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableMap;
import com.google.common.base.Preconditions;

/**
 * Calculate arbitrary features of a gesture given by input.
 */
public final class GestureFeatureCalculator implements FeatureCalculator {
  /** Input size minus twice the filter window radius (never below 0). */
  private final int mMaxNumMeasurements;
  private final Filter mFilter;
  private final int mFilterWindowRadius;

  /** Filter sigma */
  public static final float DENOISED_STD = 3.0f;
  /** Filter radius */
  public static final int DENOISED_WINDOW_RADIUS = 4;

  private final AccelToGazeTransformer mAccelToGaze;
  /**
   * Reused output buffer for the gaze-transformed data. Thread: Not shareable. Access it only via
   * this class.
   */
  private List /* <GazeCentricPoint> */ mDataDenoisedGaze;
  private BasicSequenceFeature mBasicSequenceFeatures;
  private BandHistogramFeature mBandHistogramFeatures;
  private TemporalHistogramFeature mTemporalHistogramFeatures;
  private CriticalPointFeatureList mCriticalPointFeatures;
  private final Context mContext;

  /**
   * @param maxNumMeasurements max number of measurements that the argument data has.
   * @see GestureFeatureCalculator#calcFeature(AccelData, Interval) .
   */
  public GestureFeatureCalculator(int maxNumMeasurements) {
    this(null, maxNumMeasurements);
  }

  /**
   * @param maxNumMeasurements maximum number of measurements (timestamps) that the AccelData
   *        argument has.
   * @param filter filter
   * @see GestureFeatureCalculator#calcFeature(AccelData, Interval) .
   */
  public GestureFeatureCalculator(int maxNumMeasurements, Filter filter) {
    this(null, maxNumMeasurements, filter);
  }

  /**
   * @param context to create hmm likelihood feature
   * @param maxNumMeasurements see {@link #GestureFeatureCalculator(int)}
   */
  public GestureFeatureCalculator(Context context, int maxNumMeasurements) {
    this(context, maxNumMeasurements,
        new GaussianFilter(DENOISED_WINDOW_RADIUS, DENOISED_STD));
  }

  /**
   * @param context to create hmm likelihood feature
   * @param maxNumMeasurements see {@link #GestureFeatureCalculator(int)}
   * @param filter see {@link #GestureFeatureCalculator(int, Filter)}
   */
  public GestureFeatureCalculator(Context context, int maxNumMeasurements, Filter filter) {
    mContext = context;
    Preconditions.checkNotNull(filter);
    mFilter = filter;
    mFilterWindowRadius = mFilter.getWindowRadius();
    // Filtering loses one window radius at each end, so capacity is input size minus twice the
    // radius; e.g. 100 samples with radius 4 leave 92. The clamp at 0 keeps a short input from
    // giving a negative list capacity.
    mMaxNumMeasurements =
        Math.max(0, maxNumMeasurements - (mFilterWindowRadius + mFilterWindowRadius));

    // Filled with mMaxNumMeasurements points up front; this list is passed to the transformer as
    // its output buffer on every call, so one instance must not serve two threads.
    mDataDenoisedGaze = new ArrayList(mMaxNumMeasurements);
    GazeCentricPoint.fillListWithNewInstances(mDataDenoisedGaze, mMaxNumMeasurements);
    mAccelToGaze = new AccelToGazeTransformer();
    mBasicSequenceFeatures = new BasicSequenceFeature();
    mBandHistogramFeatures = new BandHistogramFeature();
    mTemporalHistogramFeatures = new TemporalHistogramFeature();
    mCriticalPointFeatures = new CriticalPointFeatureList();
  }

  @Override
  public Feature calcFeature(AccelData data, Interval interval) {

    Preconditions.checkNotNull(data);
    Preconditions.checkNotNull(data.getData());
    Preconditions.checkNotNull(interval);
    final ImmutableMap.Builder featureMapBuilder = new ImmutableMap.Builder();

    // Empty data, a negative start or an end past the data size gives a feature with an empty map
    // rather than an exception. An endInd equal to the size passes this check.
    if (data.getData().isEmpty() || interval.startInd < 0
        || data.getData().size() < interval.endInd){
      return buildFeature(featureMapBuilder); // no usable data: return empty feature
    }

    // Both the filtered sequence and its gaze transform feed every feature group below.
    final List /* <TimedVec3> */ filteredData = data.getData(mFilter, interval);
    // transform the data in accel reference frame in the "gaze" reference frame.
    final List /* <GazeCentricPoint> */ transformedData =
        mAccelToGaze.transform(filteredData, mDataDenoisedGaze);

    // Basic sequential properties of the filtered and transformed data.
    mBasicSequenceFeatures.compute(filteredData, transformedData);
    // The feature objects are fields that are recomputed on each call, so their results are copied
    // into the builder right after each compute.
    featureMapBuilder.putAll(mBasicSequenceFeatures.getFeatures());

    // Histogram over the transformed data.
    mBandHistogramFeatures.compute(transformedData);
    featureMapBuilder.putAll(mBandHistogramFeatures.getFeatures());

    // Temporal histogram over the filtered and transformed data.
    mTemporalHistogramFeatures.compute(filteredData, transformedData);
    featureMapBuilder.putAll(mTemporalHistogramFeatures.getFeatures());

    // Critical point features of the filtered and transformed data.
    mCriticalPointFeatures.setData(filteredData, transformedData);
    featureMapBuilder.putAll(mCriticalPointFeatures.getFeatures());

    // HMM likelihood features, only when a context is available.
    if (mContext != null) {
      // A new model factory and HMM feature are built on every call. They read the raw data and
      // interval with their own filter, not mFilter.
      featureMapBuilder.putAll(new HmmLikelihoodFeature(
          new DefaultHmmModelFactory(mContext), data, interval,
          WristGestures.getDefaultFilterForHmmFeatureCalculator()).getFeatures());
    }

    return buildFeature(featureMapBuilder);
  }


  @Override
  public Feature calcFeature(List list, Interval interval) {
    // Only the AccelData overload is supported.
    throw new UnsupportedOperationException();
  }

  /** Builds the feature map from the builder each time the features are requested. */
  public static Feature buildFeature(final ImmutableMap.Builder featureMapBuilder) {
    // The map is built from the builder on each getFeatures call, not when this Feature is
    // created.
    return new Feature() {
      @Override
      public Map getFeatures() {
        return featureMapBuilder.build();
      }
    };
  }
}
