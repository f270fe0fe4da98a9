package com.android.clockwork.gestures.feature;

import com.android.clockwork.gestures.detector.util.Histogram;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.Iterator;
import java.util.List;

/**
 * {@link Feature} defining the cumulative histogram of the movements in the given {@link List}.
 */
public final class CumulativeHistogram extends AbstractFeaturesPool$AbstractFloatArrayFeature {

  // Note that the final bin should actually be infinitely wide.
  private static final float[] BIN_DIVS = { 0.0f, 15.0f, 20.0f, 30.0f, Float.MAX_VALUE };

  private final float[] mValues;

  /**
   * Bins each vector's norm into four bins with edges 0, 15, 20, 30.
   */
  public CumulativeHistogram(List data) {
    Histogram hist = new Histogram(BIN_DIVS);
    Iterator it = data.iterator();
    while(it.hasNext()) {
      float n = ((TimedVec3)it.next()).norm();
      hist.add(n);
    }
    // The copy lets the in-place sum below leave whatever getValues returned untouched.
    mValues = hist.getValues().clone();
    reverseCumulativeSum(mValues);
  }

  /**
   * Afterwards vals[i] counts bin i plus all higher bins. For example, {2,1,0,3} becomes
   * {6,4,3,3}.
   */
  private static void reverseCumulativeSum(float[] vals) {
    for(int i = vals.length - 2; i >= 0; i--) {
      vals[i] = vals[i] + vals[i + 1];
    }
  }

  @Override
  protected float[] getFloatArray() {
    return mValues;
  }

  @Override
  protected String getBaseFeatureName() {
    return "critical_magnitude_hist";
  }

  @Override
  protected int size() {
    return BIN_DIVS.length - 1;
  }
}
