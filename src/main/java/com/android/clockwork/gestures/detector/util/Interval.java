/*
 * Holds an integer index range whose start is never above its end, built directly or parsed from
 * text, and compares ranges by intersection and overlap ratio.
 */
package com.android.clockwork.gestures.detector.util;

import com.google.common.base.Preconditions;

/**
 * A class to facilitate interval operations.
 */
public final class Interval {

  private static final String TAG = Interval.class.getSimpleName();
  private static final boolean DEBUG = false;

  public final int startInd;
  public final int endInd;

  public static Interval fromString(String intervalStr) {
    if (intervalStr == null) {
      return null;
    }

    // Tokens split on runs of commas and whitespace, and extra tokens are ignored; each is parsed
    // as a float and rounded, so "2.6, 7" gives start 3 and end 7. A token that is not a number
    // makes Float.valueOf throw.
    String[] startEndStrings = intervalStr.trim().split("[,\\s]+");
    if (startEndStrings.length < 2) {
      return null;
    }

    int startInd = Math.round(Float.valueOf(startEndStrings[0]));
    int endInd = Math.round(Float.valueOf(startEndStrings[1]));
    return new Interval(startInd, endInd);
  }

  public Interval(int startInd, int endInd) {
    Preconditions.checkArgument(startInd <= endInd, "startInd cannot be larger than endInd");
    this.startInd = startInd;
    this.endInd = endInd;
  }

  public int Duration() {
    return endInd - startInd;
  }

  public Interval Intersect(Interval that) {
    // For disjoint intervals the start comes out above the end, which the constructor check
    // rejects with IllegalArgumentException.
    return new Interval(Math.max(this.startInd, that.startInd), Math.min(this.endInd, that.endInd));
  }

  public float OverlapRatio(Interval that) {
    // The overlap is clamped at zero and divided by the longer duration, so [0,10] and [5,20] give
    // 5 / 15 = 0.33.
    int overlap =
        Math.max(0, Math.min(this.endInd, that.endInd) - Math.max(this.startInd, that.startInd));
    return (float) overlap / Math.max(Duration(), that.Duration());
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Interval)) {
      return false;
    }
    Interval item = (Interval) o;
    return item.startInd == startInd && item.endInd == endInd;
  }

  @Override
  public int hashCode() {
    int hash = 17;
    hash = 31 * hash + startInd;
    hash = 31 * hash + endInd;
    return hash;
  }

  @Override
  public String toString() {
    return String.format("Start = %d, End = %d", startInd, endInd);
  }
}
