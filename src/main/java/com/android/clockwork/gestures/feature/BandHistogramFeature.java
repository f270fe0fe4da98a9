/*
 * Turns a list of gaze-centric points into normalized histogram features for the a, u and v
 * channels, one histogram over the raw values and one over the step-to-step differences. The
 * constructor builds one reusable Histogram per channel for each bin table, and compute runs both
 * passes over a shared set of channel views. Results go into one map that getFeatures returns; it
 * is never cleared, so each compute overwrites the same keys.
 */
package com.android.clockwork.gestures.feature;

import com.android.clockwork.gestures.detector.util.FloatAccessor;
import com.android.clockwork.gestures.detector.util.FloatIterator;
import com.android.clockwork.gestures.detector.util.GazeCentricPoint;
import com.android.clockwork.gestures.detector.util.Histogram;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

/**
 * Scaffolding for the histogram feature. Computes two histograms per gaze dimension,
 * one from the raw gaze data, and one from its derivative along time.
 *
 */
public class BandHistogramFeature implements Feature {
  /**
   * Bin edges for the raw values of each gaze channel, keyed by channel name.
   */
  private static final ImmutableMap BINS_FOR_BAND = ImmutableMap.of(
      "a", new float[] { 0f, 0.22179967f, 0.3808954f, 0.8979565f,
          1.1167132f, 2f },
      "u", new float[] { -1f, -0.81245404f, -0.08550021f, -0.006910606f,
          0.052031595f, 1f },
      "v", new float[] { -1f, -0.542492f, -0.3057551f, -0.14793056f,
          -0.04929022f, 1f });

  /**
   * Bin edges for the differences between consecutive values of each channel.
   */
  private static final ImmutableMap BINS_FOR_BAND_DER = ImmutableMap.of(
      "a", new float[] { -2f, -0.025867375f, -0.013017964f, -0.00016855253f,
          0.012680859f, 2f },
      "u", new float[] { -2f, -0.018936636f, -0.010437867f, -0.010437867f,
          -0.0019390965f, 2f },
      "v", new float[] { -2f, -0.024133477f, -0.014047421f, -0.014047421f,
          0.006124693f, 2f });

  private Map mFeatures = new HashMap();
  /**
   * Per-channel views over the gaze list, rebound to new data before each pass.
   */
  private final ImmutableMap gazeBandData = GazeCentricPoint.createImmutableMapOfChannelIterators();
  private final Map histogramGaze = new HashMap();
  private final Map histogramGazeDer;

  /**
   * creates a new histogram feature instance.
   */
  public BandHistogramFeature() {
    for (Object key : BINS_FOR_BAND.keySet()) {
      histogramGaze.put(key, new Histogram((float[]) BINS_FOR_BAND.get(key)));
    }
    histogramGazeDer = new HashMap();
    for (Object key : BINS_FOR_BAND_DER.keySet()) {
      histogramGazeDer.put(key, new Histogram((float[]) BINS_FOR_BAND_DER.get(key)));
    }
  }

  // Compute the histograms of gaze data
  private void computeHistGaze(List dataGaze) {
    // Binds every channel view to this list so the histograms read the current gesture.
    GazeCentricPoint.setDataForMapOfChannelIterators(gazeBandData, dataGaze);
    for (Object key : BINS_FOR_BAND.keySet()) {
      Histogram histogram = (Histogram) histogramGaze.get(key);
      // Clears counts left from the previous compute, since the Histogram is reused.
      histogram.reset();
      // Feeds every value of this channel in one pass through its iterator.
      histogram.add((FloatIterator) gazeBandData.get(key));

      histogram.normalize();

      FeaturesPool$FloatArrayFeature histogramFeature = new FeaturesPool$FloatArrayFeature(
          (String) key, histogram.getValues());
      mFeatures.putAll(histogramFeature.getFeatures());
    }
  }

  // Compute the histograms of the step-to-step differences of the gaze data.
  private void computeHistGazeDer(List dataGaze) {

    // Rebinds the channel views to this list before the indexed reads below.
    GazeCentricPoint.setDataForMapOfChannelIterators(gazeBandData, dataGaze);
    final int dataSize = dataGaze.size();

    for (Object key : BINS_FOR_BAND_DER.keySet()) {
      FloatAccessor channel = (FloatAccessor) gazeBandData.get(key);
      Histogram histogram = (Histogram) histogramGazeDer.get(key);
      histogram.reset();

      // With n points this adds n-1 differences, e.g. values 0.1, 0.3, 0.2 add 0.2 and -0.1; a
      // single point or an empty list adds none.
      for (int step = 1; step < dataSize; step++) {
        histogram.add(channel.get(step) - channel.get(step - 1));
      }

      histogram.normalize();

      // The "der_" prefix keeps these entries apart from the raw histogram of the same channel.
      FeaturesPool$FloatArrayFeature histogramFeature = new FeaturesPool$FloatArrayFeature(
          "der_" + key, histogram.getValues());
      mFeatures.putAll(histogramFeature.getFeatures());
    }
  }

  /**
   * Computes the histogram features from the given data.
   *
   * @param dataGaze
   *          the gaze-centric data points.
   */
  public void compute(List dataGaze) {
    Preconditions.checkNotNull(dataGaze);

    computeHistGaze(dataGaze);
    computeHistGazeDer(dataGaze);
  }

  @Override
  public Map getFeatures() {
    // Returns the live map, so later compute calls change what callers hold.
    return mFeatures;
  }
}
