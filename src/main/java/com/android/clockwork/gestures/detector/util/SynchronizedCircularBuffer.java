package com.android.clockwork.gestures.detector.util;

import java.util.List;

/**
 * A data structure to hold a circular buffer of elements, to be used in concurrent setups.
 * Every operation is delegated to an internal {@link CircularBuffer} under the object lock.
 */
public final class SynchronizedCircularBuffer {
  /**
   * This is reachable only through the synchronized methods below, so every access holds this
   * wrapper's lock.
   */
  private CircularBuffer mCircularBuffer;

  public SynchronizedCircularBuffer(int size) {
    mCircularBuffer = new CircularBuffer(size);
  }

  public synchronized void push(Object obj) {
    mCircularBuffer.push(obj);
  }

  public synchronized void pushCopy(Copyable obj) {
    mCircularBuffer.pushCopy(obj);
  }

  public synchronized void reset() {
    mCircularBuffer.reset();
  }

  @Deprecated
  public synchronized List getLatestK(int k) {
    return mCircularBuffer.getLatestK(k);
  }

  public synchronized List getLatestK(int k, List dest) {
    return mCircularBuffer.getLatestK(k, dest);
  }

  public synchronized int size() {
    return mCircularBuffer.size();
  }
}
