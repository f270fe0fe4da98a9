/*
 * A content provider that serves no data and exists to run initialize when the system creates it;
 * subclasses supply that hook, and every data method is final and returns null or 0.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public abstract class InitOnCreateProvider extends ContentProvider {

    public abstract void initialize();

    @Override
    public final int delete(Uri uri, String selection, String[] selArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        // Android calls onCreate on the main thread during process start, before
        // Application.onCreate, so initialize should be quick.
        initialize();
        // Returning true reports the provider as loaded successfully.
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] cols, String selections,
                              String[] selArgs, String sort) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selArgs) {
        return 0;
    }
}
