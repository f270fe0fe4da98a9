package com.google.android.clockwork.stream;

import android.util.Log;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A thread-safe read-through cache used by {@link StreamBitmapCache}.
 *
 * Expected usage is that calling code creates a "loader", an object implementing the
 * {@link Loader} interface, and then calls {@link #get(Object, Loader)} with a cache key and the
 * loader. If a corresponding cache entry exists, the call will return it, and if not, it will
 * synchronously call {@link Loader#load()} to retrieve the appropriate value and then cache it.
 *
 * The {@link #get(Object, Loader)} method makes all of the operations on a cache entry atomic per
 * entry (inside the Holder object). If an item is resident in the cache, the load operation is
 * never called and the loaded object is returned. If it is not resident, it is loaded, and if it
 * is not bigger than the whole cache, the least recently used items are evicted until it fits and
 * the new item is cached.
 */
public class ReadThroughCache implements Dumpable {

    private static final String DEBUG_TAG = "ReadThroughCache";

    /** The actual cache. Itself is not thread safe, but all operations on it are synchronized. */
    public final LinkedHashMap mCache = new LinkedHashMap(16, 0.75f, true);

    /**
     * Size budget in the units returned by Loader#sizeOf. With byte-count sizing this is 1024 *
     * 1024 * 8 = 8,388,608 bytes.
     */
    public final int mMaxSize;

    /**
     * Sum of mSize over the entries still in mCache. It is only changed while holding mCacheLock.
     */
    public int mCurrentSize = 0;

    public final Object mCacheLock = new Object();

    public ReadThroughCache() {
        mMaxSize = 1024 * 1024 * 8;
    }

    /**
     * Retrieve the value for the given <code>key</code>, or returns null if item isn't cached.
     */
    public final Object getCachedValue(Object key) {
        Holder holder;
        synchronized (mCacheLock) {
            holder = (Holder)mCache.get(key);
        }
        // mValue is read outside the lock, so this is null both for a missing key and for an entry
        // whose load has not finished.
        return holder != null ? holder.mValue : null;
    }

    /**
     * Retrieve the value for the given <code>key</code>, using <code>loader</code> to load it if it
     * has not yet been cached.
     */
    public final Object get(Object key, Loader loader) {
        Holder holder;
        // Creating the empty Holder under the lock makes concurrent callers for one key share a
        // single Holder. Because the map is in access order, the lookup also marks the entry most
        // recently used.
        synchronized (mCacheLock) {
            holder = (Holder)mCache.get(key);
            if (holder == null) {
                holder = new Holder(this);
                mCache.put(key, holder);
            }
        }
        // The load runs outside mCacheLock, so a slow loader only blocks callers waiting on the
        // same key.
        return holder.getAndCacheIfRoom(key, loader);
    }

    /**
     * Manually put a new item into the cache, evicting other values as necessary.
     */
    public final void put(Object key, Object value, int size) {
        Holder holder;
        synchronized (mCacheLock) {
            holder = (Holder)mCache.get(key);
            if (holder == null) {
                holder = new Holder(this);
                mCache.put(key, holder);
            }
        }
        // This does not set mLoaded, so a later get() for this key still calls its loader.
        holder.cacheIfRoom(key, value, size);
    }

    @Override
    public final void dumpState(final IndentingPrintWriter ipw, final boolean includeSensitiveData) {
        ipw.println("Cache");
        synchronized (mCacheLock) {
            // This reports the entry count, not mCurrentSize.
            ipw.printPairLn("cache size", mCache.size());
        }
    }

    /** Lock-bearing intermediate object for the cache. */
    static final class Holder {
        /** This must be only trusted if mLoaded is true. */
        public volatile Object mValue;

        public volatile int mSize;

        /**
         * This is written after cacheIfRoom sets mValue, so a thread that sees true also sees the
         * value.
         */
        public volatile boolean mLoaded;

        public final Object mLock;

        public final ReadThroughCache owner;

        Holder(final ReadThroughCache owner) {
            this.owner = owner;
            mLock = new Object();
            mLoaded = false;
        }

        /**
         * Double-checked on the volatile mLoaded: the loader runs at most once per Holder, and
         * racing callers wait on mLock.
         */
        final Object getAndCacheIfRoom(final Object key, final Loader loader) {
            if (!mLoaded) {
                synchronized (mLock) {
                    if (!mLoaded) {
                        final Object loaded = loader.load();
                        cacheIfRoom(key, loaded, loader.sizeOf(loaded));
                        mLoaded = true;
                    }
                }
            }
            return mValue;
        }

        final void cacheIfRoom(final Object key, final Object value, final int size) {
            // A Holder that was evicted or replaced before its load finished stores nothing,
            // leaving mValue and mSize unchanged.
            synchronized (owner.mCacheLock) {
                // Only belatedly cache the value if it looks like we were called as a result of
                // client code using the cache properly.
                if (this == owner.mCache.get(key)) {
                    // Re-caching a key first takes out its old size, so each entry is counted once
                    // in mCurrentSize.
                    if (mSize > 0) {
                        // Take the previous size of this entry out of the total.
                        if (owner.mCache.containsKey(key)) {
                            owner.mCurrentSize -= ((Holder)owner.mCache.get(key)).mSize;
                        }
                    }

                    mSize = size;
                    mValue = value;
                    final int newSize = mSize;
                    boolean tooBig;
                    int evicted = 0;
                    // An item over the whole budget is dropped from the map, but mValue is already
                    // set, so the caller still receives it.
                    if (newSize > owner.mMaxSize) {
                        owner.mCache.remove(key);
                        tooBig = true;
                    } else {
                        owner.mCurrentSize += newSize;
                        // Evict least recently used entries until the cache fits again; entries
                        // of size zero are kept.
                        Iterator iterator = owner.mCache.entrySet().iterator();
                        // Iteration starts at the least recently used entry. For example,
                        // 8,000,000 plus a new 1,000,000 makes 9,000,000, so the oldest entries go
                        // until the total is at most 8,388,608.
                        while (iterator.hasNext() && owner.mCurrentSize > owner.mMaxSize) {
                            final int entrySize =
                                    ((Holder)((Map.Entry)iterator.next()).getValue()).mSize;
                            // Holders still loading have mSize 0, so this also keeps in-flight
                            // entries from being evicted.
                            if (entrySize > 0) {
                                owner.mCurrentSize -= entrySize;
                                evicted++;
                                iterator.remove();
                            }
                        }
                        tooBig = false;
                    }
                    if (Log.isLoggable(DEBUG_TAG, Log.DEBUG)) {
                        if (tooBig) {
                            Log.d(DEBUG_TAG, "Not cacheable: too big (" + newSize + ")");
                        } else {
                            Log.d(DEBUG_TAG, "evicted " + evicted
                                    + " to make room for item with size: " + newSize);
                        }
                    }
                }
            }
        }
    }

    /**
     * Subclasses of this encapsulate the method of loading values for a given cached object.
     */
    public interface Loader {
        /**
         * Called when a given key lookup {@link ReadThroughCache#get(Object, Loader)} occurs and a
         * cache entry for the specific key does not exist. The value is cached if there is room.
         */
        Object load();

        /** Called in order to calculate the amount of memory used by a given cache entry. */
        int sizeOf(Object value);
    }
}
