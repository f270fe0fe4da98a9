package com.android.clockwork.gestures.detector.util;

import java.util.Iterator;
import java.util.List;

/**
 * Base Channel iterator class that uses the data and iterators of built-in Java {@link List} to
 * make it a thread-unsafe implementation of {@link FloatIterator}.
 */
public abstract class ChannelIterator implements FloatIterator, FloatAccessor {

  protected List mData;
  protected Iterator mIt;

  /**
   * Each subclass reads one field of an element.
   */
  protected abstract float getChannel(Object o);

  @Override
  public final boolean hasNext() {
    return mIt.hasNext();
  }

  @Override
  public float next() {
    return getChannel(mIt.next());
  }

  /**
   * Restarts iteration. get(int) indexes the list directly and does not move the iterator.
   */
  public void setData(List data) {
    mData = data;
    mIt = data.iterator();
  }

  @Override
  public float get(int idx) {
    return getChannel(mData.get(idx));
  }

  @Override
  public int size() {
    return mData.size();
  }
}
