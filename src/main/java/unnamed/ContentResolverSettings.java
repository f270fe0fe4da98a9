/*
 * Reads and writes settings held by a content provider whose rows have "key" and "value" columns.
 * Each getter queries every row of the URI with no selection, walks the cursor until the key
 * column matches, returns the value column, and closes the cursor in finally. A null cursor or no
 * matching row gives the caller's default. Change subscriptions wrap the listener in a
 * RunnableContentObserver that posts through a Shim. InstanceFactory2 type 2 builds the shared
 * instance from the application context's resolver.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.google.common.base.Preconditions;
import java.util.Objects;

public final class ContentResolverSettings implements SettingsReader
{
    /**
     * Provider that InstanceFactory2 and other classes call with getInstance(context) to obtain
     * the shared SettingsReader.
     */
    public static final SingletonProvider LOG_TAG;
    public final ContentResolver resolver;
    
    @Override
    public final int getInt(final Uri uri, final String s, final int n) {
        final Cursor query = this.resolver.query(uri, null, null, null, null);
        if (query != null) {
            try {
                final int columnIndex = query.getColumnIndex("key");
                final int columnIndex2 = query.getColumnIndex("value");
                while (query.moveToNext()) {
                    // The first row whose key column equals s wins; any later duplicate rows are
                    // not read.
                    if (s.equals(query.getString(columnIndex))) {
                        // Goes through readInt so a value stored as text "true" or "false" can
                        // still be read as 1 or 0.
                        return this.readInt(uri, s, query, columnIndex2);
                    }
                }
            }
            finally {
                query.close();
            }
        }
        // Reached when the cursor is null or no row carries the key.
        return n;
    }
    
    /**
     * Reads column n of the cursor's current row. If getInt throws NumberFormatException, it looks
     * the same key up again as a string and maps "true" to 1 and "false" to 0, ignoring case. Any
     * other text rethrows the original exception.
     */
    public final Integer readInt(final Uri uri, final String s, final Cursor cursor, final int n) {
        try {
            return cursor.getInt(n);
        }
        catch (NumberFormatException ex) {
            Log.w("DefaultSettingsContentR", MessageFormatter.surround(s, "Value for ", " not stored as number. Attempting parse as boolean."));
            // Runs a second, independent query rather than reading the open cursor; the caller's
            // cursor stays open until its own finally.
            final String string = this.getString(uri, s, null);
            if ("true".equalsIgnoreCase(string)) {
                return 1;
            }
            if ("false".equalsIgnoreCase(string)) {
                return 0;
            }
            throw ex;
        }
    }
    
    @Override
    public final String getString(final Uri uri, final String s, final String s2) {
        final Cursor query = this.resolver.query(uri, null, null, null, null);
        if (query != null) {
            try {
                final int columnIndex = query.getColumnIndex("key");
                final int columnIndex2 = query.getColumnIndex("value");
                while (query.moveToNext()) {
                    if (s.equals(query.getString(columnIndex))) {
                        return query.getString(columnIndex2);
                    }
                }
            }
            finally {
                query.close();
            }
        }
        return s2;
    }
    
    @Override
    public final long getLong(final Uri uri, final String s) {
        final Cursor query = this.resolver.query(uri, null, null, null, null);
        if (query != null) {
            try {
                final int columnIndex = query.getColumnIndex("key");
                final int columnIndex2 = query.getColumnIndex("value");
                while (query.moveToNext()) {
                    if (s.equals(query.getString(columnIndex))) {
                        return query.getLong(columnIndex2);
                    }
                }
            }
            finally {
                query.close();
            }
        }
        return 0L;
    }
    
    @Override
    public final boolean isRetailMode(final Uri uri) {
        final Cursor query = this.resolver.query(uri, null, null, null, null);
        if (query != null) {
            try {
                final int columnIndex = query.getColumnIndex("key");
                final int columnIndex2 = query.getColumnIndex("value");
                while (query.moveToNext()) {
                    if ("retail_mode".equals(query.getString(columnIndex))) {
                        return query.getInt(columnIndex2) == 1;
                    }
                }
            }
            finally {
                query.close();
            }
        }
        return false;
    }
    
    @Override
    public final TaskHolder registerObserver(final Uri uri, final ChangeListener changeListener, final Shim shim) {
        // Fails at once on a null listener instead of when the first change arrives.
        Objects.requireNonNull(changeListener);
        final RunnableContentObserver runnableContentObserver = new RunnableContentObserver(shim, new DispatchRunnable5(changeListener, 10));
        // notifyForDescendants is false, so only changes to this exact URI fire; the returned
        // TaskHolder keeps this reader and the observer together.
        this.resolver.registerContentObserver(uri, false, runnableContentObserver);
        return new TaskHolder(this, runnableContentObserver);
    }
    
    @Deprecated
    public ContentResolverSettings(final ContentResolver contentResolver) {
        // A null resolver fails at construction rather than on the first query.
        Preconditions.checkNotNull(contentResolver);
        this.resolver = contentResolver;
    }
    
    @Override
    public final void putInt(final Uri uri, final String s, final int n) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(s, Integer.valueOf(n));
        this.resolver.update(uri, contentValues, null, null);
    }
    
    static {
        LOG_TAG = new SingletonProvider(InstanceFactory2.contentResolverSettings, "DefaultSettingsContentR");
    }
}
