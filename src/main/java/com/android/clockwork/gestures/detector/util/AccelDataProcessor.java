package com.android.clockwork.gestures.detector.util;

import com.google.common.base.Preconditions;

/**
 * Keeps the running mean and per-axis standard deviation of a window over the data. Sums are
 * updated in place when successive windows only move forward, so each call costs about the number
 * of samples that entered or left the window.
 */
public final class AccelDataProcessor {

  private TimedVec3[] mAccelData;
  private int mDataSize;

  private final boolean mDoComputeXStd;
  private final boolean mDoComputeYStd;
  private final boolean mDoComputeZStd;

  // Variables used to keep internal state.
  private int mStart;
  private int mEnd;
  /**
   * Sum of x, y and z over the indices [mStart, mEnd).
   */
  private TimedVec3 mSumOrient;
  /**
   * Sums of squares over the same range, kept only for the axes whose flag is set.
   */
  private float mSumXSq;
  private float mSumYSq;
  private float mSumZSq;

  public AccelDataProcessor(
      boolean doComputeXStd, boolean doComputeYStd, boolean doComputeZStd) {
    mAccelData = new TimedVec3[0];
    mDataSize = 0;

    mDoComputeXStd = doComputeXStd;
    mDoComputeYStd = doComputeYStd;
    mDoComputeZStd = doComputeZStd;

    mSumOrient = new TimedVec3(0, 0, 0, 0);
  }

  /**
   * Sets the new input data and resets the internal state.
   * @param inData input {@link RawAccelData} object.
   * @return this instance.
   */
  public AccelDataProcessor setData(RawAccelData inData) {
    Preconditions.checkNotNull(inData);
    // The array is held as given. Only the first mDataSize entries are read, since it can be
    // longer than the valid data.
    mAccelData = inData.getData();
    mDataSize = inData.getSize();
    // The old sums belong to the previous data, so they must be cleared.
    reset(0);
    return this;
  }

  @Deprecated
  public TimedVec3 calcWindowStats(int windowStart, int windowEnd, TimedVec3 mean) {
    // Allocates a new stdev on every call.
    TimedVec3 stdev = new TimedVec3(0, 0.0f, 0.0f, 0.0f);
    calcWindowStats(windowStart, windowEnd, mean, stdev);
    return stdev;
  }

  /**
   * Computes the mean {@link TimedVec3} within the provided window. Also provides the standard
   * deviation if requested (by providing a non-null stdev).
   *
   * Instances of this class keep track of their state. This allows for speed
   * optimizations when consecutive calls to this function use windows that
   * overlap and move forward.
   *
   * @param windowStart The start of the current frame.
   * @param windowEnd   The end of the current frame.
   * @param mean        Output parameter. The mean of a given window from the timestamped data.
   * @param stdev       Output parameter. The standard deviation of the data
   *                    in the requested interval for every axis.
   */
  public void calcWindowStats(int windowStart, int windowEnd, TimedVec3 mean, TimedVec3 stdev) {
    Preconditions.checkNotNull(mean);

    // Adjust the windowStart and windowEnd.
    int start = Math.max(0, windowStart);
    // Clamp to [0, mDataSize). For example, window (-3, 5) over 4 samples becomes [0, 4) with n =
    // 4. The clamped window must still hold at least one sample.
    int end = Math.min(mDataSize, windowEnd);
    int n = end - start;
    Preconditions.checkState(n > 0);

    // Reset if new start and end do not overlap with previous ones.
    boolean doReset = start < mStart
        || end < mEnd
        || (start - mStart + end - mEnd) >= n;
    // Start over if either edge moved back, or if dropping and adding samples would cost at least
    // n steps. Previous [0, 10) and new [2, 12) costs 2 + 2 = 4 < 10, so the sums are updated. A
    // window that does not overlap always resets.
    if (doReset) {
      reset(start);
    }

    // Subtract orientation sum and add in new values.
    subtractOrientationSum(mStart, start);
    // After a reset mStart == mEnd == start, so only this add does any work.
    addOrientationSum(mEnd, end);

    // Fill mean
    mSumOrient.divideTo(n, mean);

    // Subtract squared diff and add in new values.
    if (mDoComputeXStd) {
      // These ranges use the previous mStart and mEnd, so the new bounds are stored only after
      // every sum is updated.
      mSumXSq -= calcSumXSq(mStart, start);
      mSumXSq += calcSumXSq(mEnd, end);
    }
    if (mDoComputeYStd) {
      mSumYSq -= calcSumYSq(mStart, start);
      mSumYSq += calcSumYSq(mEnd, end);
    }
    if (mDoComputeZStd) {
      mSumZSq -= calcSumZSq(mStart, start);
      mSumZSq += calcSumZSq(mEnd, end);
    }

    // Save new values
    mStart = start;
    mEnd = end;

    // Compute stdev and fill in stats.
    if (stdev != null) {
      // t carries the window end index, not a time.
      stdev.t = end;
      if (mDoComputeXStd) {
        // Population variance is E[x^2] - mean^2. For samples 1 and 3: 10 / 2 - 2 * 2 = 1, so
        // stdev = 1.
        stdev.x = (float) Math.sqrt(mSumXSq / n - mean.x * mean.x);
      } else {
        stdev.x = 0;
      }
      if (mDoComputeYStd) {
        stdev.y = (float) Math.sqrt(mSumYSq / n - mean.y * mean.y);
      } else {
        stdev.y = 0;
      }
      if (mDoComputeZStd) {
        stdev.z = (float) Math.sqrt(mSumZSq / n - mean.z * mean.z);
      } else {
        stdev.z = 0;
      }
    }
  }

  private void addOrientationSum(int start, int end) {
    for (int i = start; i < end; i++) {
      TimedVec3 vec = mAccelData[i];
      mSumOrient.x += vec.x;
      mSumOrient.y += vec.y;
      mSumOrient.z += vec.z;
    }
  }

  private float calcSumXSq(int start, int end) {
    float sum = 0;
    for (int i = start; i < end; i++) {
      float x = mAccelData[i].x;
      sum += x * x;
    }
    return sum;
  }

  private float calcSumYSq(int start, int end) {
    float sum = 0;
    for (int i = start; i < end; i++) {
      float y = mAccelData[i].y;
      sum += y * y;
    }
    return sum;
  }

  private float calcSumZSq(int start, int end) {
    float sum = 0;
    for (int i = start; i < end; i++) {
      float z = mAccelData[i].z;
      sum += z * z;
    }
    return sum;
  }

  private void reset(int newStart) {
    mStart = newStart;
    mEnd = mStart;

    mSumOrient.clear();

    mSumXSq = 0;
    mSumYSq = 0;
    mSumZSq = 0;
  }

  private void subtractOrientationSum(int start, int end) {
    for (int i = start; i < end; i++) {
      TimedVec3 vec = mAccelData[i];
      mSumOrient.x -= vec.x;
      mSumOrient.y -= vec.y;
      mSumOrient.z -= vec.z;
    }
  }
}
