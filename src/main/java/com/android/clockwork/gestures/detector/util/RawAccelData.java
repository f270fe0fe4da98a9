package com.android.clockwork.gestures.detector.util;

import com.android.clockwork.gestures.detector.AccelData;

import java.util.List;

import com.google.common.base.Preconditions;

/**
 * Data structure that holds a list of {@link TimedVec3} objects in order. The ordering
 * represents an accelerometer data log.
 */
public class RawAccelData {

  private TimedVec3[] mData;
  private int mSize;

  /**
   * The default constructor to {@link RawAccelData}.
   */
  public RawAccelData() {
    // Starts empty, so the first setData allocates.
    mData = new TimedVec3[0];
    mSize = 0;
  }

  /**
   * Create the instance and set data in one step.
   *
   * @param accelData Input accelerometer data {@link AccelData} object.
   */
  public RawAccelData(AccelData accelData) {
    mData = new TimedVec3[0];
    mSize = 0;
    setData(accelData);
  }

  /**
   * The getter of the underlying data of the instance.
   *
   * @return An array of {@link TimedVec3}s that holds the underlying data.
   */
  public TimedVec3[] getData() {
    // Returns the internal array, which can be longer than getSize.
    return mData;
  }

  /**
   * The getter of the size of the data.
   *
   * @return Valid size of the data.
   */
  public int getSize() {
    return mSize;
  }

  /**
   * Update the underlying data of the instance with an {@link AccelData} object.
   *
   * @param inData Input accelerometer data {@link AccelData} object.
   */
  public void setData(AccelData inData) {
    Preconditions.checkNotNull(inData);

    // toArray refills mData when it is large enough, setting the slot after the last element to
    // null; later slots keep stale entries. Otherwise it allocates a new array. Only getSize
    // entries are valid either way.
    List data = inData.getData();

    // Grow our array as needed; a larger array is reused.
    mData = (TimedVec3[]) data.toArray(mData);

    mSize = data.size();
  }
}
