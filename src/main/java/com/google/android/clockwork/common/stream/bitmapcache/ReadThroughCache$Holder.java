/*
 * Pairs one ReadThroughCache entry's value with its size; volatile fields let reads without a lock
 * see the latest writes.
 */
package com.google.android.clockwork.common.stream.bitmapcache;

public final class ReadThroughCache$Holder {
    public final ReadThroughCache cache;
    public volatile Object value;
    public volatile int size;
    private final Object lock = new Object();
    private volatile boolean loaded = false;

    public ReadThroughCache$Holder(ReadThroughCache cache) {
        this.cache = cache;
    }
}
