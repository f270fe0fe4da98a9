/*
 * Specializes ReadThroughCache without adding members and exposes a SUPPLIER that creates
 * instances through a LazyContextSupplier.
 */
package com.google.android.clockwork.common.stream.bitmapcache;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * An LRU cache of bitmaps with an 8 MB limit.
 */
public final class StreamBitmapCache extends ReadThroughCache {
    public static final LazyContextSupplier SUPPLIER =
            new LazyContextSupplier(
                    (context) -> {
                        // Builds a fresh StreamBitmapCache on each call, without reading the
                        // context.
                        return new StreamBitmapCache();
                    },
                    StreamBitmapCache.class.getSimpleName());
}
