package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;

/**
 * Watch face previews that were loaded, keyed by item position. Readers and writers hold lock;
 * the loader decides what to evict.
 */
public final class PreviewCache {
    public final Object lock = new Object();
    public final SparseArray entries = new SparseArray();

    /** The preview loaded for the position, or null when none is cached. */
    public final Drawable getCachedIcon(int position) {
        synchronized (lock) {
            return (Drawable) entries.get(position);
        }
    }
}
