/*
 * Produces job ids in a fixed window of 1000 values starting at bottomId, stepping one at a time
 * and wrapping back to the bottom.
 */
package com.google.android.clockwork.wcs.jobs;

import android.util.SparseBooleanArray;

import com.google.common.base.Preconditions;

public final class JobIdGenerator {
  public final int bottomId;
  public final int topId;
  public final Object lock = new Object();
  public int lastId;
  public final SparseBooleanArray usedIds = new SparseBooleanArray();

  public JobIdGenerator(int bottomId) {
    Preconditions.checkArgument(true, "Invalid numberOfIds %s", Integer.valueOf(1000));

    this.bottomId = bottomId;
    this.topId = bottomId + 1000;
    // Starts one below the window so that passing it to nextId gives bottomId first.
    lastId = bottomId - 1;
  }

  /**
   * Wraps at the exclusive topId: with bottomId 5000, nextId(5999) gives 5000.
   */
  public final int nextId(int id) {
    id++;
    if (id >= topId) {
      id = bottomId;
    }
    return id;
  }
}
