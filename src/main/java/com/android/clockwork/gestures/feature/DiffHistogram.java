/*
 * Histograms the step values along a list of TimedVec3 samples, treated as a path from the zero
 * vector and back, into four bins split at 0, 7.5, 15 and 30. It then rewrites the counts so each
 * bin also includes every later bin.
 */
package com.android.clockwork.gestures.feature;

import com.android.clockwork.gestures.detector.util.Histogram;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.Iterator;
import java.util.List;

/**
 * {@link Feature} defining the histogram of the difference in movements in the given {@link List}.
 */
public final class DiffHistogram extends AbstractFeaturesPool$AbstractFloatArrayFeature {

  // Note that the final bin should actually be infinitely wide.
  private static final float[] BIN_DIVS = { 0.0f, 7.5f, 15.0f, 30.0f, Float.MAX_VALUE };
  /**
   * Shared start point, so the first step is measured from the zero vector.
   */
  private static final TimedVec3 mZeroTimedVec3 = new TimedVec3(0, 0.0f, 0.0f, 0.0f);

  private final float[] mValues;

  /**
   * Returns one more value than there are samples: for samples a and b it yields a.diffNorm(zero),
   * b.diffNorm(a) and b.norm(). An empty list yields only the zero vector's norm.
   */
  private static float[] computeDiff(List data) {
    float[] retVal = new float[data.size() + 1];
    int i = 0;
    TimedVec3 prev = mZeroTimedVec3;
    Iterator it = data.iterator();
    while(it.hasNext()) {
      TimedVec3 v = (TimedVec3)it.next();
      retVal[i++] = v.diffNorm(prev);
      prev = v;
    }
    retVal[data.size()] = prev.norm();
    return retVal;
  }

  public DiffHistogram(List data) {
    float[] diff = computeDiff(data);
    Histogram hist = new Histogram(BIN_DIVS);
    hist.add(diff);
    mValues = hist.getValues().clone();
    reverseCumulativeSum(mValues);
  }

  /**
   * Sums backwards from the end: counts [3, 1, 2, 0] become [6, 3, 2, 0].
   */
  private static void reverseCumulativeSum(float[] vals) {
    for (int i = vals.length - 2; i >= 0; i--) {
      vals[i] = vals[i] + vals[i + 1];
    }
  }

  @Override
  protected float[] getFloatArray() {
    return mValues;
  }

  @Override
  protected String getBaseFeatureName() {
    return "critical_diff_hist";
  }

  @Override
  protected int size() {
    return BIN_DIVS.length - 1;
  }
}
