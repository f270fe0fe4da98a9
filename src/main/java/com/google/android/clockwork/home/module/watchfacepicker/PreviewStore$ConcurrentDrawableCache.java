/*
 * Holds up to ten preview drawables keyed by watch face index in a SparseArray, and takes every
 * read and write under cacheLock so the loader thread and other callers see a consistent map. When
 * the cache is full, evictLeastUsefulDrawable decides whether a new index may displace one of the
 * two extreme keys, judged by distance from the current focus.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;

final class PreviewStore$ConcurrentDrawableCache {
    public final Object cacheLock = new Object();
    public final SparseArray<Drawable> drawableCache = new SparseArray(10);

    PreviewStore$ConcurrentDrawableCache() {
    }

    public final boolean isFull() {
        boolean z;
        synchronized (this.cacheLock) {
            // Ten is the capacity checked here; the 10 given to the SparseArray constructor only
            // sizes it initially and does not cap it.
            z = this.drawableCache.size() >= 10;
        }
        return z;
    }

    private final boolean isEmpty() {
        boolean z;
        synchronized (this.cacheLock) {
            z = this.drawableCache.size() <= 0;
        }
        return z;
    }

    public final Drawable get(int index) {
        Drawable drawable;
        synchronized (this.cacheLock) {
            drawable = (Drawable) this.drawableCache.get(index);
        }
        return drawable;
    }

    // Evicts whichever end of the cache is farthest from the focus, but only if the new entry is at least as close.
    public final boolean evictLeastUsefulDrawable(int toAdd, int currentFocus) {
        boolean z = false;
        synchronized (this.cacheLock) {
            // isEmpty takes cacheLock again, which works because Java monitors are reentrant.
            if (!isEmpty()) {
                // SparseArray keeps its keys sorted ascending, so these are the lowest and highest
                // cached indices.
                int firstKey = this.drawableCache.keyAt(0);
                int lastKey = this.drawableCache.keyAt(this.drawableCache.size() - 1);
                // On a tie the lowest key is chosen. Example: keys 3 to 12 with focus 5 give
                // distances 2 and 7, so 12 is the candidate; adding 9 (distance 4) evicts it, but
                // adding 13 (distance 8) does not.
                int leastUsefulKey = Math.abs(firstKey - currentFocus) >= Math.abs(lastKey - currentFocus) ? firstKey : lastKey;
                if (Math.abs(toAdd - currentFocus) <= Math.abs(leastUsefulKey - currentFocus)) {
                    this.drawableCache.remove(leastUsefulKey);
                    z = true;
                }
            }
        }
        return z;
    }
}
