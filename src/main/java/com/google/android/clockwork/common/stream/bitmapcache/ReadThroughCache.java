package com.google.android.clockwork.common.stream.bitmapcache;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;

import java.util.LinkedHashMap;

/**
 * A thread-safe read-through cache with an 8 MB size limit.
 */
public class ReadThroughCache implements Dumpable {
    /**
     * Guards cache for every access, including reads and the size dump.
     */
    public final Object cacheLock = new Object();

    /** Map from each key to the holder of its cached value, ordered by most recent access. */
    public final LinkedHashMap cache = new LinkedHashMap(
            16 /* Default initial capacity */,
            .75f /* load factor */,
            true /* order on most recently used and not insertion order */);

    public int currentSize = 0;

    /**
     * 8 × 1024 × 1024 = 8388608.
     */
    public final int maxSize = 8388608; // 8 MB

    /**
     * get on an access-ordered LinkedHashMap reorders entries, so even reads must hold cacheLock.
     * Returns null for a missing key and for a holder whose value is still null.
     */
    public final Object getCachedValue(Object key) {
        synchronized (cacheLock) {
            ReadThroughCache$Holder cacheHolder = (ReadThroughCache$Holder) cache.get(key);
            return cacheHolder != null ? cacheHolder.value : null;
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean indent) {
        writer.println("Cache");
        synchronized (cacheLock) {
            writer.printPairLn("cache size", cache.size());
        }
    }
}
