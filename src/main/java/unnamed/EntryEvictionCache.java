package unnamed;

import android.util.LruCache;

import androidx.core.util.Pools;

/**
 * LRU cache of TextReplies keyed by StreamItemKey, holding at most 20 entries.
 */
public final class EntryEvictionCache extends LruCache {
    final HomeHelper owner;

    @Override
    protected final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        StreamItemKey riKey = (StreamItemKey) key;
        super.entryRemoved(evicted, riKey, (TextReplies) oldValue, newValue);
        // LruCache calls this for explicit removal and replacement too, not only eviction. The
        // evicted flag is ignored, so every removed key goes back to the pool.
        Object callback = this.owner.primary;
        if (callback != null) {
            ((Pools.SynchronizedPool) callback).release(riKey);
        }
    }

    public EntryEvictionCache(HomeHelper memFile) {
        super(20); // maximum number of cached entries
        this.owner = memFile;
    }
}
