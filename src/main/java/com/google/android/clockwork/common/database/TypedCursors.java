package com.google.android.clockwork.common.database;

import java.util.ArrayList;
import java.util.List;

/** Helpers for {@link TypedCursor}s and other {@link Releaseable} row sources. */
public final class TypedCursors {
  private TypedCursors() {}

  /** Reads every row in order, then releases the source, also when reading a row throws. */
  public static List cursorToListAndRelease(Releaseable cursor) {
    try {
      int count = cursor.getCount();
      List rows = new ArrayList(count);
      for (int i = 0; i < count; i++) {
        rows.add(cursor.getRow(i));
      }
      return rows;
    } finally {
      cursor.release();
    }
  }

  /**
   * One source made of the given ones in order: its rows are those of the first, then the second,
   * and so on. Releasing it releases every part.
   */
  public static Releaseable concatenate(List<Releaseable> parts) {
    return new Releaseable() {
      @Override
      public int getCount() {
        int count = 0;
        for (Releaseable part : parts) {
          count += part.getCount();
        }
        return count;
      }

      @Override
      public Object getRow(int i) {
        int position = i;
        for (Releaseable part : parts) {
          int count = part.getCount();
          if (position < count) {
            return part.getRow(position);
          }
          position -= count;
        }
        throw new IndexOutOfBoundsException("Row " + i + " of " + getCount());
      }

      @Override
      public void release() {
        for (Releaseable part : parts) {
          part.release();
        }
      }
    };
  }
}
