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
}
