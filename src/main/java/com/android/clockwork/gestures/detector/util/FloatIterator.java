package com.android.clockwork.gestures.detector.util;

/**
 * Simple iterator for float values.
 */
public interface FloatIterator {

  /**
   * Like Iterator, but returns a primitive float.
   */
  boolean hasNext();

  float next();
}
