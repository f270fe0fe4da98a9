// Stand-in for Room 2.x's CursorUtil, absent from the served Room 1.1.1 runtime.
package android.arch.persistence.room.util;

import android.database.Cursor;

/** Column lookups on query results. */
public final class CursorUtil {
  private CursorUtil() {}

  /** The column's index; a column named with backquotes is also found. */
  public static int getColumnIndex(Cursor cursor, String name) {
    int index = cursor.getColumnIndex(name);
    if (index >= 0) {
      return index;
    }
    return cursor.getColumnIndex("`" + name + "`");
  }

  public static int getColumnIndexOrThrow(Cursor cursor, String name) {
    int index = getColumnIndex(cursor, name);
    if (index >= 0) {
      return index;
    }
    return cursor.getColumnIndexOrThrow(name);
  }
}
