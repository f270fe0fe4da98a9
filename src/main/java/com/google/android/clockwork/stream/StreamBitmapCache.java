package com.google.android.clockwork.stream;

import android.graphics.Bitmap;

import com.google.android.clockwork.common.suppliers.LazyNoParamsSupplier;
import com.google.android.clockwork.common.suppliers.LazyNoParamsSupplier$InstanceCreator;

/**
 * A generic LRU cache geared towards caching Bitmaps associated with a notification stream.
 */
public final class StreamBitmapCache extends ReadThroughCache {
    /**
     * One shared cache, created on the first call to get().
     */
    public static final LazyNoParamsSupplier SUPPLIER =
            new LazyNoParamsSupplier(new LazyNoParamsSupplier$InstanceCreator() {
                @Override
                public Object createNewInstance() {
                    return new StreamBitmapCache();
                }
            }, "StreamBitmapCache");

    /** Loader whose values are Bitmaps, sized by their byte count. */
    public abstract static class BitmapLoader implements ReadThroughCache.Loader {

        @Override
        public final int sizeOf(Object value) {
            // A null value counts as size 0, which the cache never evicts.
            int size = 0;
            if (value != null) {
                final Bitmap bitmap = (Bitmap)value;
                size = bitmap.getByteCount();
            }
            return size;
        }
    }
}
