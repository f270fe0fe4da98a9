/*
 * Callback through which a ContentQueryer produces objects from a Cursor.
 */
package unnamed;

import android.database.Cursor;

public interface RowReader {
    Object create();

    Object read(Cursor cursor);
}
