package com.android.clockwork.gestures.feature;

import java.util.Comparator;
import java.util.List;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/**
 * <p>
 * A critical point is kind of extremum, i.e. a minimum or a maximum.
 * </p>
 *
 * @see CriticalPointExtractor
 *
 */
public final class CriticalPoint {

  // Possible types for a critical point.
  public static final String NONE = "None";
  public static final String MIN = "Min";
  public static final String MAX = "Max";
  public static final String ZERO = "Zero";

  public static List POINT_TYPES = ImmutableList.of(NONE, MIN, MAX, ZERO);

  // Index of the point in the measurement sequence.
  public final int index;

  // The value of the signal at this point, along the axis of interest
  public final float value;

  // One of POINT_TYPES
  public final String pointType;

  // Opposite extremum of the signal seen so far, at the time of the critical point.
  public final float base;

  /**
   * create a new instance with all parameters.
   */
  public CriticalPoint(int index, float value, String pointType, float base) {
    // Only the four listed types are accepted. Any other string throws IllegalArgumentException.
    Preconditions.checkArgument(CriticalPoint.POINT_TYPES.contains(pointType));
    this.index = index;
    this.value = value;
    this.pointType = pointType;
    this.base = base;
  }

  /**
   * Logic check to see if the calling instance is better than the given one
   * @param point The point to be compared
   * @return True if current instance is better, false otherwise.
   */
  public boolean IsBetterThan(CriticalPoint point) {
    // Only points of the same type compare. A MIN is better when lower and a MAX when higher.
    return pointType.equals(point.pointType) && ProminenceOver(point) > 0;
  }

  /**
   * Logic check to see if current instance is prominent enough over the given
   * extrema.
   * @param prominentThresh Threshold above which it can be safe to say that
   *                        current instance is prominent enough
   * @return True if current instance is prominent enough
   */
  public boolean IsProminentOverExtrema(float prominentThresh) {
    // Distance from the opposite extremum seen so far. For example, value 0.8 with base -0.3 gives
    // 1.1.
    return Math.abs(base - value) > prominentThresh;
  }

  /**
   * How much one point is better than the other.
   * @param other The other point, whose parameters will be compared to
   *              calling instance
   * @return How much better current point is
   */
  public float ProminenceOver(CriticalPoint other) {
    // Consider only local optima
    if (pointType.equals(MIN)) {
      // Positive when this minimum lies below the other point. NONE and ZERO always give 0, so
      // they are never better than another point.
      return other.value - value;
    } else if (pointType.equals(MAX)) {
      return value - other.value;
    } else {
      return 0;
    }
  }

  @Override
  public String toString() {
    return String.format("(%s inx %d val %f base %f)", pointType, index, value, base);
  }

  // Orders points by value.
  static final Comparator SIGNAL_COMP = new Comparator<CriticalPoint>() {
    @Override
    public int compare(CriticalPoint o1, CriticalPoint o2) {
      // Ascending by signal value.
      return Float.compare(o1.value, o2.value);
    }
  };
}
