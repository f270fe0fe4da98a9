package com.android.clockwork.gestures.feature;

import com.android.clockwork.gestures.detector.util.ChannelIterator;
import com.android.clockwork.gestures.detector.util.FloatAccessor;
import com.android.clockwork.gestures.detector.util.GazeCentricPoint;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

/**
 * <p>
 * Computation of several simple statistical features.
 * </p>
 *
 * <p>
 * More specifically, this class is able extract, for a given gesture
 * <ul>
 * <li>First-level statistics, per channel of the raw data (x, y, z). These
 * include { mean, minimum, maximum }
 *
 * <li>Second-level statistics, <i>over</i> pairs of channels. These include
 * { RMSD, correlation }
 *
 * Note that RMSD is short for "root-mean-square difference"
 *
 * <li>Features concerned with the relative position of the min and max of
 * the first gaze channel
 * { temporal distance between two extrema, amplitude, polarity, azimuth }
 * </ul>
 * </p>
 *
 *
 */

public class BasicSequenceFeature implements Feature {

  /**
   * Decay of the azimuth weights: the k-th point from the start gets 0.95^k, e.g. 1, 0.95, 0.9025.
   */
  private static final float AZIMUTH_BASE = 0.95f;

  // A zero-timestamp unit vector along the x axis, used as the reference of
  // the azimuth.
  private final TimedVec3 mZeroAxis = new TimedVec3(0, 1, 0, 0);

  // Reused zero point
  private final TimedVec3 mZeroTimedVec3 = new TimedVec3(0, 0, 0, 0);

  // Strings for feature names.
  private static final String AMPLITUDE = "amplitude";
  private static final String AZIMUTH = "azimuth";
  private static final String DURATION = "duration";
  private static final String POLARITY = "polarity";
  private static final String MEAN = "mean";
  private static final String MIN = "min";
  private static final String MAX = "max";
  private static final String CORRELATION = "corr";
  private static final String RMSD = "rmsd";

  private static final String NEAR_A = "near_a";
  private static final String NEAR_OFFSET = "near_offset";

  private static final String FAR_A = "far_a";
  private static final String FAR_OFFSET = "far_offset";

  private final Map mFeatures = new HashMap();
  private final ImmutableMap accelBandData = TimedVec3.createImmutableMapOfChannelIterators();
  ChannelIterator bandAIt = GazeCentricPoint.CreateChannelIterator(0);

  /**
   * Angle between the raw vectors at two points in time.
   *
   * @param data
   *          an array of timestamped vectors representing raw MEMs data (e.g.
   *          data along the x, y, and z axis).
   * @param inx1
   *          first index - must be an index pointing to data into the
   *          specified gesture data.
   * @param inx2
   *          second index - must be an index pointing to data into the
   *          specified gesture data.
   * @return the angle between the two vectors.
   */
  static float amplitude(List data, int inx1, int inx2) {
    Preconditions.checkNotNull(data);
    Preconditions.checkArgument(inx1 >= 0);
    Preconditions.checkArgument(inx2 >= 0);

    return ((TimedVec3) data.get(inx1)).angleBetween((TimedVec3) data.get(inx2));
  }

  /**
   * Duration of a gesture
   *
   * @param data
   *          the data of the gesture
   * @return the number of data points.
   */
  static float duration(List data) {
    Preconditions.checkNotNull(data);

    // Counts data points, not elapsed time.
    return data.size();
  }

  // Compute all features at once, as they use some common operations and
  // variables.
  private void computeAllFeatures(List dataRaw, List dataGaze) {

    // Empty input leaves mFeatures as it was. The helpers below throw on empty lists.
    if (dataRaw.isEmpty() || dataGaze.isEmpty())
      return;

    Map crossChannelStats;

    // Accumulate all the computed stats
    mFeatures.putAll(perChannelStats(dataRaw));
    // Must come after perChannelStats, because crossChannelStats reads the per-channel means (e.g.
    // "xmean") from mFeatures.
    crossChannelStats = crossChannelStats(dataRaw, mFeatures);
    mFeatures.putAll(crossChannelStats);
    mFeatures.putAll(nearFarFeatures(dataGaze));

    // Offsets are stored as floats and read back as indices. They index dataGaze but amplitude
    // also applies them to dataRaw, so dataRaw must be at least as long as dataGaze.
    int inx1 = ((Float) mFeatures.get(NEAR_OFFSET)).intValue();
    int inx2 = ((Float) mFeatures.get(FAR_OFFSET)).intValue();

    mFeatures.put(DURATION, duration(dataRaw));
    mFeatures.put(POLARITY, polarity(inx1, inx2));
    mFeatures.put(AMPLITUDE, amplitude(dataRaw, inx1, inx2));
    // Polarity 1 (maximum after minimum) scans forward from the minimum, and -1 scans backward.
    // Equal offsets give -1.
    mFeatures.put(AZIMUTH, azimuth(dataGaze, inx1, ((Float) mFeatures.get(POLARITY)).intValue()));
  }

  /**
   * Direction of the (u, v) movement from a given index, with exponentially
   * decaying weights.
   *
   * @param dataRaw
   *          an array of gaze-centric data points.
   * @param inx
   *          an index pointing to a data point within the given gesture data.
   * @param direction
   *          direction of the scanning, temporally. Must be either
   *          1 (forward in time), or -1 (backward in time).
   * @return a direction, within 0 and 1, describing an angle. The units are
   *         fractions of 2 \pi rad.
   */
  public float azimuth(List dataRaw, int inx, int direction) {
    Preconditions.checkNotNull(dataRaw);
    Preconditions.checkArgument(inx >= 0);
    boolean valid = false;

    if (direction == 1) {
      valid = true;
    } else {
      if (direction == -1) {
        valid = true;
        direction = -1;
      }
    }

    // Any direction other than 1 or -1 throws IllegalArgumentException.
    Preconditions.checkArgument(valid);

    // Offsets are taken from the start point, so the start adds nothing and only movement away
    // from it counts.
    float bias0 = ((GazeCentricPoint) dataRaw.get(inx)).u;
    float bias1 = ((GazeCentricPoint) dataRaw.get(inx)).v;

    double denom = 0;
    int count = 0;

    TimedVec3 result = getZeroTimedVec3();
    while (true) {
      if (direction == 1) {
        if (inx >= dataRaw.size())
          break;
      } else if (direction == -1) {
        if (inx < 0)
          break;
      }

      double weight = Math.pow(AZIMUTH_BASE, count);
      result.x += weight * (((GazeCentricPoint) (dataRaw.get(inx))).u - bias0);
      result.y += weight * (((GazeCentricPoint) (dataRaw.get(inx))).v - bias1);

      denom += weight;
      ++count;
      inx += direction;
    }

    // denom is at least 1, since the start index was already read above and contributes weight 1.
    result.x /= denom;
    result.y /= denom;

    result.normalize();

    float azimuthRad = mZeroAxis.angleBetween(result);
    // angleBetween covers only 0 to pi, so angles with negative y are mirrored to reach the full
    // circle. For example, pi/2 below the axis becomes 3pi/2 and is returned as 0.75.
    if (result.y < 0)
      azimuthRad = (float) (2 * Math.PI) - azimuthRad;

    return azimuthRad / (float) (2 * Math.PI);
  }

  /**
   * Computes all features from the given data.
   *
   * @param dataRaw
   *          the raw data set (x, y, z).
   * @param dataGaze
   *          the data defined as {a(mplitude), u, v}.
   */
  public void compute(List dataRaw, List dataGaze) {
    Preconditions.checkNotNull(dataRaw);
    Preconditions.checkNotNull(dataGaze);

    computeAllFeatures(dataRaw, dataGaze);
  }

  /**
   * Statistics describing the relationship between pairs of channels.
   * Currently RMSD and correlation.
   *
   * @param data
   *          the raw data (x, y, z).
   * @param perChannelStats
   *          The results of a call to "perChannelStats".
   * @return RMSD and correlation statistics, as a HashMap whose keys are
   *         pairs of two channels and suffixed by "_rmsd" or
   *         "_corr".
   */
  public Map crossChannelStats(List data, Map perChannelStats) {
    Preconditions.checkNotNull(data);
    Preconditions.checkNotNull(perChannelStats);
    Preconditions.checkArgument(!data.isEmpty(), "data is empty.");

    Map features = new HashMap();

    TimedVec3.setDataForMapOfChannelIterators(accelBandData, data);

    // We designate the 3 possible channel-pairs by the string indicating their
    // ordered pair
    String[] pairs = {
        "xy", "yz", "xz"
    };
    final int datasetSize = data.size();
    for (String combo : pairs) {

      String xId = combo.substring(0, 1);
      String yId = combo.substring(1);

      ChannelIterator data1 = (ChannelIterator) accelBandData.get(xId);
      ChannelIterator data2 = (ChannelIterator) accelBandData.get(yId);

      // Can do these lookups since perChannelStats
      // have been called upstream for MEMs signals.
      float x1Mean = (Float) perChannelStats.get(xId + MEAN);
      float x2Mean = (Float) perChannelStats.get(yId + MEAN);

      float squares = 0.0f;
      float covariance = 0.0f;
      float denomX1 = 0.0f;
      float denomX2 = 0.0f;

      for (int i = 0; i < datasetSize; i++) {
        // The compound assignment narrows the double result back to float on every step.
        squares += Math.pow(data1.get(i) - data2.get(i), 2);

        float x1DevFromMean = (data1.get(i) - x1Mean);
        float x2DevFromMean = (data2.get(i) - x2Mean);
        covariance += x1DevFromMean * x2DevFromMean;

        // These are for calculating the Pearson product-moment correlation
        // (i.e. giant denominator and the like)
        denomX1 += Math.pow(x1DevFromMean, 2);
        denomX2 += Math.pow(x2DevFromMean, 2);
      }

      // Root of the mean squared difference. For example, differences 1 and -1 give sqrt(2 / 2) =
      // 1.
      features.put(combo + "_" + RMSD, (float) Math.sqrt(squares / datasetSize));

      // Pearson correlation: the covariance sum divided by the product of the root sums of squared
      // deviations.
      float pearsonDenom = (float) Math.sqrt(denomX1) * (float) Math.sqrt(denomX2);

      // Watch out for division by 0
      covariance = (pearsonDenom == 0) ? 0 : (covariance / pearsonDenom);
      features.put(combo + "_" + CORRELATION, covariance);
    }
    return features;
  }

  /**
   * Value and position of the minimum and maximum of the first gaze channel.
   *
   * @param dataGaze
   *          incoming gaze data.
   * @return a Map containing the near (minimum) and far (maximum) values and
   *         their offsets.
   */
  public Map nearFarFeatures(List dataGaze) {
    Preconditions.checkNotNull(dataGaze);
    Preconditions.checkArgument(!dataGaze.isEmpty(), "dataGaze is empty.");

    Map features = new HashMap();

    bandAIt.setData(dataGaze);

    // Get the minimum and maximum value for band A, and their indices, and pack
    // the values in the feature vector.
    int loc = getMinIndex(bandAIt);
    float amp = bandAIt.get(loc);

    int maxLoc = getMaxIndex(bandAIt);
    float maxAmp = bandAIt.get(maxLoc);

    features.put(NEAR_A, amp);
    features.put(NEAR_OFFSET, (float) loc);

    features.put(FAR_A, maxAmp);
    features.put(FAR_OFFSET, (float) maxLoc);

    return features;
  }

  /**
   * Miscellaneous features extracted for each channel
   *
   * @param data
   *          incoming data.
   * @return a Map containing features such as mean x-axis value, maximum
   *         y-axis value, minimum z-axis value.
   */
  public Map perChannelStats(List data) {
    Preconditions.checkNotNull(data);
    Preconditions.checkArgument(!data.isEmpty());

    Map features = new HashMap();

    TimedVec3.setDataForMapOfChannelIterators(accelBandData, data);

    for (Object entry : accelBandData.entrySet()) {
      Map.Entry bandEntry = (Map.Entry) entry;
      ChannelIterator channel = (ChannelIterator) bandEntry.getValue();
      float min = Float.MAX_VALUE;
      // Uses -Float.MAX_VALUE because Float.MIN_VALUE is the smallest positive float, not the most
      // negative one.
      float max = -Float.MAX_VALUE;
      float sum = 0;

      while (channel.hasNext()) {
        float value = channel.next();
        if (value < min) {
          min = value;
        }
        if (value > max) {
          max = value;
        }
        sum += value;
      }

      features.put(((String) bandEntry.getKey()) + MIN, min);
      features.put(((String) bandEntry.getKey()) + MAX, max);
      // Safe division because data was checked to be non-empty above.
      features.put(((String) bandEntry.getKey()) + MEAN, sum / data.size());
    }

    return features;
  }

  // ------------------ Helper functions --------------------------
  // Get the index of the maximum element.
  private static int getMaxIndex(FloatAccessor data) {
    float max = -Float.MAX_VALUE;
    int loc = 0;
    for (int i = 0; i < data.size(); ++i) {
      float value = data.get(i);
      if (value > max) {
        max = value;
        loc = i;
      }
    }
    return loc;
  }

  // Get the index of the minimum element.
  private static int getMinIndex(FloatAccessor data) {
    float min = Float.MAX_VALUE;
    int loc = 0;
    for (int i = 0; i < data.size(); ++i) {
      float value = data.get(i);
      if (value < min) {
        min = value;
        loc = i;
      }
    }
    return loc;
  }

  // Clear and return the reused zero point
  private TimedVec3 getZeroTimedVec3() {
    mZeroTimedVec3.clear();
    return mZeroTimedVec3;
  }

  /**
   * Return the polarity implied by a pair of indices: 1 if <code>inx2</code>
   * comes after <code>inx1</code>, -1 otherwise.
   *
   * @param inx1
   *          The first index - must be an index pointing to data into
   *          the specified gesture data.
   * @param inx2
   *          The second index - must be an index pointing to data into
   *          the specified gesture data.
   * @return as defined above, depending on the values of the indices.
   */
  static float polarity(int inx1, int inx2) {
    Preconditions.checkArgument(inx1 >= 0);
    Preconditions.checkArgument(inx2 >= 0);

    // Equal indices give -1.
    return (inx2 > inx1) ? 1 : -1;
  }

  @Override
  public Map getFeatures() {
    return mFeatures;
  }

}
