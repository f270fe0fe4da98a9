package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/**
 * Runs calendar queries through the content resolver. Each query reports its request, then its
 * success or, when the provider returns no cursor, its failure; a missing cursor yields the row
 * reader's empty result.
 */
public final class ContentResolverQueryer implements ContentQueryer {
    private final ContentResolver resolver;
    private final Runnable onRequest;
    private final Runnable onSuccess;
    private final Runnable onFailure;

    public ContentResolverQueryer(ContentResolver resolver, Runnable onRequest, Runnable onSuccess, Runnable onFailure) {
        this.resolver = resolver;
        this.onRequest = onRequest;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object query(Uri uri, String[] projection, String selection, String[] selectionArgs, RowReader rowReader) {
        onRequest.run();
        Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            onFailure.run();
            return rowReader.create();
        }
        try {
            Object result = rowReader.read(cursor);
            onSuccess.run();
            return result;
        } finally {
            cursor.close();
        }
    }
}
