package com.android.clockwork.gestures.detector.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.TimerEvent;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/**
 * A fixed-capacity circular buffer backed by an array. Once the buffer is full, new elements
 * overwrite the oldest ones.
 */
public final class CircularBuffer {

  private static final boolean DEBUG = false;
  private static final String TAG = CircularBuffer.class.getSimpleName();

  /**
   * Index of the newest element; -1 means empty.
   */
  private int mHead;
  private Object[] mBuffer;
  /**
   * Once set, every slot is valid and the oldest element sits right after mHead.
   */
  private boolean mBufferOverwritten;

  /**
   * Standard constructor for {@link CircularBuffer}.
   *
   * @param capacity The number of elements this CircularBuffer can hold.
   */
  public CircularBuffer(int capacity) {
    mHead = -1;
    mBuffer = new Object[capacity];
  }

  /**
   * Inserts the provided {@link Object} into the buffer.
   * @param element the element to insert.
   */
  @Deprecated
  public void push(Object element) {
    int next = mHead + 1;
    // Wrapping happens only when the head passes the last slot. With capacity 3, the fourth push
    // sets this flag and overwrites slot 0.
    if (next == mBuffer.length) {
      mBufferOverwritten = true;
    }
    mHead = next % mBuffer.length;
    mBuffer[mHead] = element;
  }

  /**
   * Inserts a copy of the provided {@link Copyable} into the buffer.
   * @param element the element to insert.
   */
  public void pushCopy(Copyable element) {
    int next = mHead + 1;
    if (next == mBuffer.length) {
      mBufferOverwritten = true;
    }
    mHead = next % mBuffer.length;
    // After the first pass, slots are copied into rather than reallocated. Objects returned by get
    // are therefore owned by the buffer and change on later pushes.
    if (mBuffer[mHead] == null) {
      mBuffer[mHead] = element.clone();
    } else {
      element.copyTo(mBuffer[mHead]);
    }
  }

  /**
   * Retrieve a List of the most recent at most k elements pushed to the buffer.
   * @param k retrieve at most k elements.
   * @return a list of elements in chronological order.
   */
  @Deprecated
  public List getLatestK(int k) {
    return getLatestK(k, new ArrayList(k));
  }

  /**
   * Retrieve a List of the most recent at most k elements pushed to the buffer. This function uses
   * the List 'out' to output the data.
   * @param k retrieve at most k elements.
   * @param out a List data structure that the function uses to output its return values.
   * @return a list of elements in chronological order.
   */
  public List getLatestK(int k, List out) {
    Preconditions.checkNotNull(out);
    // When nothing was pushed, out is left untouched.
    if (mHead < 0) {
      return ImmutableList.of();
    }

    // Empty the container.
    out.clear();

    // Fill the list.
    int size = mBufferOverwritten ? mBuffer.length : (mHead + 1);
    // With 5 elements and k = 3, indices 2, 3 and 4 are returned oldest first. When k exceeds the
    // size, everything is returned.
    int startInd = size - Math.min(k, size);
    for (int i = startInd; i < size; i++) {
      out.add(get(i));
    }
    // Return the list.
    return out;
  }

  /**
   * Retrieve the {@param i}-th element in the buffer (by time of insertion).
   * @param i interpret as time offset measured in number of elements.
   * @return the i-th element by insertion (note if the buffer wasn't full, i should not be
   *         greater than the number of elements inserted).
   * @throws IndexOutOfBoundsException when {@param i} is invalid.
   */
  public Object get(int i) {
    if (mHead < 0) {
      Log.w(TAG, "No element was inserted into the buffer. Returning null.");
      return null;
    }
    int size = mBufferOverwritten ? mBuffer.length : (mHead + 1);
    if (i >= size) {
      throw new IndexOutOfBoundsException(TimerEvent.wrapInts(
          size,
          i,
          "index ",
          " higher than the number of elements(",
          ") added to the buffer"));
    }

    // If buffer is full, count from the oldest element, else we just return the i-th.
    if (mBufferOverwritten) {
      // Capacity 4 and head 1 give oldest 2, so i = 0 maps to 2 and i = 3 maps to 1.
      int oldestInd = (mHead + 1) % mBuffer.length;
      i = (oldestInd + i) % mBuffer.length;
    } else {
      if (i > mHead) {
        throw new IndexOutOfBoundsException("Less than " + (i + 1) + "elements were "
            + "inserted into the buffer");
      }
    }
    return mBuffer[i];
  }

  /**
   * Empties the buffer. Existing slots are kept so that {@link #pushCopy(Copyable)} can reuse
   * them.
   */
  public void reset() {
    // Slots are kept for reuse and not nulled.
    mHead = -1;
    mBufferOverwritten = false;
  }

  public int size() {
    return mBufferOverwritten ? mBuffer.length : (mHead + 1);
  }
}
