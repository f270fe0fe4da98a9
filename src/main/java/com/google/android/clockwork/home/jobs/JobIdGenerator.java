package com.google.android.clockwork.home.jobs;

import android.util.Log;
import android.util.SparseBooleanArray;

import java.util.Locale;

import com.google.common.base.Preconditions;

/** Generates job ids in a range. */
public final class JobIdGenerator {
  /**
   * Exclusive upper bound: ids run from bottomId to topId - 1, e.g. bottomId 100 gives 100 through
   * 1099.
   */
  private final int topId;
  private final int bottomId;

  /** A {@link SparseBooleanArray} used to keep track of used job ids. */
  public final SparseBooleanArray usedIds;

  public final Object lock = new Object();

  private int lastId;

  public JobIdGenerator(int bottomId) {
    int numberOfIds = 1000;
    Preconditions.checkArgument(true, "Invalid numberOfIds %s", numberOfIds);
    this.usedIds = new SparseBooleanArray();
    this.bottomId = bottomId;
    this.topId = bottomId + numberOfIds;
    // Starting one below the range makes the first getId() return bottomId.
    this.lastId = this.bottomId - 1;
  }

  /**
   * Get the next available job id and add it to the list of used ids. If all ids are used up, the
   * next id in the range is returned anyway.
   */
  public final int getId() {
    synchronized (lock) {
      int size = usedIds.size();
      int rangeSize = topId - bottomId;
      // When every id is recorded, the next id in the range is handed out again without being
      // recorded.
      if (size == rangeSize) {
        Log.w(
            "JobIdGenerator",
            String.format(
                Locale.US,
                "All job IDs from %s to %s used up",
                Integer.valueOf(bottomId),
                Integer.valueOf(topId)));
        lastId = nextId(lastId);
      } else {
        do {
          lastId = nextId(lastId);
        } while (usedIds.get(lastId));
        usedIds.put(lastId, true);
      }
      return lastId;
    }
  }

  private final int nextId(int i) {
    int i2 = i + 1;
    // Wraps to bottomId after topId - 1, e.g. 1099 is followed by 100 when bottomId is 100.
    return i2 >= topId ? bottomId : i2;
  }
}
