/*
 * Builds a four-bin histogram over [0, 1] of the direction of each GazeCentricPoint's (u, v) pair,
 * weighting each point by its a value.
 */
package com.android.clockwork.gestures.feature;

import com.android.clockwork.gestures.detector.util.GazeCentricPoint;
import com.android.clockwork.gestures.detector.util.Histogram;

import java.util.Iterator;
import java.util.List;

/**
 * {@link Feature} defining the histogram of weighted angles of the {@link GazeCentricPoint}
 * channel.
 */
public final class WeightedOrientationHistogram extends AbstractFeaturesPool$AbstractFloatArrayFeature {

  private final float[] mValues;

  private static final int N_BINS = 4;

  public WeightedOrientationHistogram(List data) {
    Histogram hist = new Histogram(N_BINS, 0.0f, 1.0f);
    Iterator it = data.iterator();
    while(it.hasNext()) {
      GazeCentricPoint p = (GazeCentricPoint)it.next();
      float n = orientation(p);
      // Each point adds its a value to the bin of its direction, instead of adding one.
      hist.addWithWeight(n, p.a);
    }
    mValues = hist.getValues().clone();
  }

  /**
   * Maps atan2(u, v) from [-π, π] to [0, 1], shifts it by 1/8 and wraps it. For u=0, v=1: 0 → 0.5
   * → 0.625; for u=0, v=-1: π → 1.0 → 1.125 → 0.125.
   */
  private static float orientation(GazeCentricPoint p) {
    double angle = Math.atan2(p.u, p.v);

    // Get angle in range [0, 1]
    angle /= Math.PI;
    angle += 1;
    angle /= 2;

    // Rotate by 45deg
    angle += (1 / 8.0);  // + 45deg
    // The 1/8 shift places the four axis directions at 0.125, 0.375, 0.625 and 0.875, the centers
    // of the four quarter-wide bins; the modulo keeps values inside [0, 1).
    angle %= 1.0;  // mod 360

    return (float)angle;
  }

  @Override
  protected float[] getFloatArray() {
    return mValues;
  }

  @Override
  protected String getBaseFeatureName() {
    return "critical_orientation_hist";
  }

  @Override
  protected int size() {
    return N_BINS;
  }
}
