/*
 * Splits a signal into three contiguous time bins and records the minimum, maximum and average of
 * each bin. This is done for the channel-3 values of a TimedVec3 list and for every gaze channel
 * in a prebuilt iterator map. Each statistic is stored through FeaturesPool$FloatArrayFeature
 * under names such as "temporal_mag_min". Results accumulate in one map that is never cleared, so
 * a later compute call overwrites keys with the same names.
 */
package com.android.clockwork.gestures.feature;

import com.android.clockwork.gestures.detector.util.ChannelIterator;
import com.android.clockwork.gestures.detector.util.FloatAccessor;
import com.android.clockwork.gestures.detector.util.GazeCentricPoint;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableMap;

/**
 * {@link Feature} containing temporal stats i.e. min, max, average for various channels in the
 * accel data
 */
public class TemporalHistogramFeature implements Feature {
  private Map mFeatures;
  /**
   * Reused iterators keyed by channel name; computeTemporalStatsGaze points all of them at the new
   * gaze list before reading.
   */
  private final ImmutableMap gazeBandData =
      GazeCentricPoint.createImmutableMapOfChannelIterators();
  private final ChannelIterator normIterator = TimedVec3.CreateChannelIterator(3);
  private static final int NUM_TEMPORAL_BINS = 3;

  public TemporalHistogramFeature() {
    mFeatures = new HashMap();
  }

  private void generateTemporalFeatures(
      FloatAccessor fa, int numTemporalBins, String featureName) {

    int numChannels = fa.size();

    // The fa.size() samples are split as evenly as possible, with the first extraToDistribute bins
    // taking one extra sample each.
    int binSize = numChannels / numTemporalBins;

    // If needed, distribute divide unevenly across bins
    int extraToDistribute = numChannels % numTemporalBins;

    // Compute min, max, avg
    float[] minData = new float[numTemporalBins];
    // These start at opposite extremes so the first sample of a bin always replaces them.
    Arrays.fill(minData, Float.MAX_VALUE);
    float[] maxData = new float[numTemporalBins];
    Arrays.fill(maxData, -Float.MAX_VALUE);
    float[] avgData = new float[numTemporalBins];
    Arrays.fill(avgData, 0);

    for (int i = 0; i < numTemporalBins; i++) {
      // With 10 samples, binSize is 3 and the extra is 1, giving bins [0,4), [4,7) and [7,10); the
      // ranges are contiguous and together cover every sample.
      int startIndex = binSize * i + Math.min(i, extraToDistribute);
      int endIndex = binSize * (i + 1) + Math.min(i + 1, extraToDistribute);
      float avg = 0;
      int totalInBin = 0;

      for (int j = startIndex; j < endIndex; j++) {
        minData[i] = Math.min(minData[i], fa.get(j));
        maxData[i] = Math.max(maxData[i], fa.get(j));
        avg += fa.get(j);
        totalInBin++;
      }

      // If there are fewer samples than bins, some bins stay empty: their average is 0/0 (NaN),
      // and min and max keep their starting values.
      avg = avg / totalInBin;
      avgData[i] = avg;
    }

    // Add to features map
    Feature minF = new FeaturesPool$FloatArrayFeature(String.valueOf(featureName).concat("_min"), minData);
    mFeatures.putAll(minF.getFeatures());

    Feature maxF = new FeaturesPool$FloatArrayFeature(String.valueOf(featureName).concat("_max"), maxData);
    mFeatures.putAll(maxF.getFeatures());

    Feature avgF = new FeaturesPool$FloatArrayFeature(String.valueOf(featureName).concat("_avg"), avgData);
    mFeatures.putAll(avgF.getFeatures());
  }

  private void computeTemporalStatsGaze(List timedGazes) {
    // All gaze iterators must see the new list before the loop reads them.
    GazeCentricPoint.setDataForMapOfChannelIterators(gazeBandData, timedGazes);
    Iterator it = gazeBandData.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry entry = (Map.Entry)it.next();
      generateTemporalFeatures(
          (FloatAccessor)entry.getValue(),
          NUM_TEMPORAL_BINS,
          String.valueOf("temporal_").concat(String.valueOf((String)entry.getKey())));
    }
  }

  private void computeTemporalStatsMagnitude(List timedVec3List) {
    normIterator.setData(timedVec3List);
    generateTemporalFeatures(
        normIterator, NUM_TEMPORAL_BINS, "temporal_mag");
  }

  /**
   * Magnitude stats are added before gaze stats; both write into the same map.
   */
  public void compute(List timedVec3List, List timedGazes) {
    computeTemporalStatsMagnitude(timedVec3List);
    computeTemporalStatsGaze(timedGazes);
  }

  @Override
  public Map getFeatures() {
    return mFeatures;
  }

}
