/*
 * Counts values, optionally weighted, into consecutive bins between sorted edges. The edges are
 * either given or spaced evenly over a range, and each bin's float count can be summed, cleared or
 * scaled into a fraction of the total.
 */
package com.android.clockwork.gestures.detector.util;

import java.util.Arrays;

import com.google.common.base.Preconditions;

/**
 * An object that calculates a histogram given a list of values and a (finite) set of bins.
 */
public final class Histogram {

  private final float[] bins;
  private final float[] values;
  private final int size;

  /**
   * Edges step by (max - min) / nBins from min, so nBins 4 over 0..2 gives 0, 0.5, 1, 1.5; the
   * last edge is then set to max exactly, so the top bin ends there despite float rounding.
   */
  private static float[] calculateBinEdges(int nBins, float min, float max) {
    Preconditions.checkArgument(max > min);
    float[] edges = new float[nBins + 1];
    int binInd = 0;
    for (float f = min; f < max; f += ((max - min) / nBins)) {
      edges[binInd++] = f;
    }
    edges[nBins] = max;
    return edges;
  }

  public Histogram(int nBins, float min, float max) {
    this(calculateBinEdges(nBins, min, max));
  }

  public Histogram(float[] binEdges) {
    Preconditions.checkNotNull(binEdges);
    bins = binEdges;
    size = binEdges.length - 1;
    values = new float[size];
    Arrays.fill(values, 0.0f);
  }

  public float[] getBins() {
    return bins;
  }

  public float[] getValues() {
    return values;
  }

  public void add(float[] vec) {
    for (int i = 0; i < vec.length; i++) {
      add(vec[i]);
    }
  }

  public void add(float f) {
    addWithWeight(f, 1.0f);
  }

  public void addWithWeight(float f, float nOccurences) {
    // Bins are half-open [edge i, edge i+1), except the last, which also holds the top edge; with
    // edges 0, 0.5, 1, 1.5, 2, the value 0.5 lands in bin 1 and 2 in bin 3.
    if (f < bins[0] || f > bins[size]) {
      // Dropping f as it's outside of our range.
    } else if (f == bins[size]) {
      values[size - 1] += nOccurences;
    } else {
      for (int i = 1; i <= size; i++) {
        if (f < bins[i]) {
          values[i - 1] += nOccurences;
          return;
        }
      }
    }
  }

  public void add(FloatIterator it) {
    while (it.hasNext()) {
      add(it.next());
    }
  }

  public float getTotal() {
    float total = 0.0f;
    for (int i = 0; i < size; i++) {
      total += values[i];
    }
    return total;
  }

  public void reset() {
    Arrays.fill(values, 0.0f);
  }

  public void normalize() {
    float total = getTotal();
    // An empty histogram is left as all zeros rather than divided by zero.
    if (total != 0) {
      for (int i = 0; i < size; i++) {
        values[i] /= total;
      }
    }
  }

}
