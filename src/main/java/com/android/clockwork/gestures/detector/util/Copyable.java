package com.android.clockwork.gestures.detector.util;

/**
 * A class whose subclasses support copying objects to other instances and cloning.
 */
public interface Copyable {

  /**
   * Clone the current instance into the object returned.
   * @return a clone of the current object.
   */
  public Object clone();

  /**
   * Copies one object instance (an instance of the class which implements {@link Copyable}) into
   * another object.
   * @param dst the destination object.
   */
  public void copyTo(Object dst);
}
