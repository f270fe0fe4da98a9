package com.android.clockwork.gestures.detector.util;

/**
 * Access the i-th entry of a float array. Implementations providing access to ordered sequences
 * of data.
 */
public interface FloatAccessor {

  /**
   * Retrieve the i-th value of the array.
   * @param i index in array.
   * @return i-th float.
   */
  float get(int i);

  /**
   * @return number of elements.
   */
  int size();
}
