/*
 * A content query whose rows the given RowReader turns into the result.
 */
package unnamed;

import android.net.Uri;

public interface ContentQueryer {
    Object query(Uri uri, String[] projection, String selection, String[] selectionArgs, RowReader rowReader);
}
