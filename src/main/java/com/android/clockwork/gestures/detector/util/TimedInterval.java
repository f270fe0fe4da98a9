package com.android.clockwork.gestures.detector.util;

import com.google.common.base.Preconditions;

/**
 * A simple class to store an interval with start and end time (in milliseconds).
 */
public final class TimedInterval {
  private long startTimeMs;
  private long endTimeMs;

  /** Returns the time difference: endTimeMs - startTimeMs. */
  public long Duration() {
    return endTimeMs - startTimeMs;
  }

  /**
   * Returns the time intersection with another {@link TimedInterval}. Will return 0 if there is no
   * intersection.
   */
  public long Intersect(TimedInterval other) {
    // For [0, 10] and [5, 20] this gives 10 - 5 = 5. The disjoint intervals [0, 3] and [5, 8] give
    // -2, which is clamped to 0.
    long startTimePrime = Math.max(startTimeMs, other.startTimeMs);
    long stopTimePrime = Math.min(endTimeMs, other.endTimeMs);
    long intersectionDuration = stopTimePrime - startTimePrime;
    return intersectionDuration > 0 ? intersectionDuration : 0;
  }

  public long getEndTimeMs() { return endTimeMs; }

  public long getStartTimeMs() { return startTimeMs; }

  /** Resets both values and reuses the same object
   * @return A reference to this {@link TimedInterval} */
  public TimedInterval swapTo(long startTimeMs_, long endTimeMs_) {
    // This guarantees that Duration() is never negative.
    Preconditions.checkArgument(startTimeMs_ <= endTimeMs_, "startTimeMs cannot be larger than endTimeMs");
    startTimeMs = startTimeMs_;
    endTimeMs = endTimeMs_;
    return this;
  }

  /** Initializes and sets it to be at the provided time interval. */
  public TimedInterval(long startTimeMs, long endTimeMs) {
    swapTo(startTimeMs, endTimeMs);
  }

  /**
   * Note: This custom definition of overlap rejects cases where one interval has duration 0.
   * Ranges from 0 (no overlap) to 1 (identical).
   */
  public float overlapRatio(TimedInterval other) {
    // This avoids 0 / 0 = NaN. If only one interval has zero length, Intersect returns 0 and so
    // does the ratio. For [0, 10] and [5, 20] the ratio is 5 / 15 ≈ 0.33.
    if (Duration() == 0 && other.Duration() == 0) {
      return 0;
    } else {
      return Intersect(other) / (float) Math.max(Duration(), other.Duration());
    }
  }
}
