/*
 * Background task that loads one drawable resource from another package, hands it to a callback
 * and stores bitmap results in the shared bitmap cache under the given key. doInBackground runs
 * loadDrawable off the main thread, and onPostExecute receives its result. onPostExecute always
 * calls the callback first, even with null, and only then caches. The cache step takes the cache
 * lock to find or register a holder for the key. It then adds the bitmap's byte size and evicts
 * other entries until the total fits the cache's maximum.
 */
package com.google.android.clockwork.common.stream.icons;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.LoadDrawableCallback;
import com.google.android.clockwork.common.stream.bitmapcache.ReadThroughCache;
import com.google.android.clockwork.common.stream.bitmapcache.ReadThroughCache$Holder;
import com.google.android.clockwork.common.stream.bitmapcache.StreamBitmapCache;

import java.util.Iterator;
import java.util.Map;

final class AlternativeIcons$1 extends CwAsyncTask {
    private final Context context;
    private final String packageName;
    private final int icon;
    private final LoadDrawableCallback callback;
    private final StreamBitmapCache cache;
    private final String cacheKey;

    /**
     * The first argument goes to the CwAsyncTask constructor, and AlternativeIcons passes its log
     * tag there. The cache key is the one AlternativeIcons already looked up and missed.
     */
    AlternativeIcons$1(String str, Context context, String str2, int i, LoadDrawableCallback loadDrawableCallback, StreamBitmapCache streamBitmapCache, String str3) {
        super(str);
        this.context = context;
        this.packageName = str2;
        this.icon = i;
        this.callback = loadDrawableCallback;
        this.cache = streamBitmapCache;
        this.cacheKey = str3;
    }

    @Override // com.google.android.clockwork.common.concurrent.CwAsyncTask
    public Drawable doInBackground(Object[] x$0) {
        return loadDrawable();
    }

    @Override // com.google.android.clockwork.common.concurrent.CwAsyncTask
    public void onPostExecute(Object drawableObj) {
        Drawable drawable = (Drawable) drawableObj;
        this.callback.onLoad(drawable);
        // Only bitmap drawables are cached. A null result or any other drawable type reaches the
        // callback and is then dropped.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            ReadThroughCache readThroughCache = this.cache;
            String key = this.cacheKey;
            int byteCount = bitmap.getByteCount();
            ReadThroughCache$Holder holder;
            // Finds or creates the holder for this key under the cache lock, so concurrent tasks
            // for the same key share one holder.
            synchronized (readThroughCache.cacheLock) {
                holder = (ReadThroughCache$Holder) readThroughCache.cache.get(key);
                if (holder == null) {
                    holder = new ReadThroughCache$Holder(this.cache);
                    readThroughCache.cache.put(key, holder);
                }
            }
            synchronized (holder.cache.cacheLock) {
                // Only store the value if the holder is still the one registered for this key
                if (holder == holder.cache.cache.get(key)) {
                    // A holder that already has a size is being overwritten, so its old size is
                    // taken off currentSize before the new one is added. The nested lock is the
                    // same object as the enclosing one, and Java monitors are reentrant.
                    if (holder.size > 0) {
                        ReadThroughCache owner = holder.cache;
                        synchronized (owner.cacheLock) {
                            if (owner.cache.containsKey(key)) {
                                owner.currentSize -= ((ReadThroughCache$Holder) owner.cache.get(key)).size;
                            }
                        }
                    }
                    holder.size = byteCount;
                    holder.value = bitmap;
                    ReadThroughCache owner = holder.cache;
                    int size = holder.size;
                    int evicted = 0;
                    boolean tooBig;
                    synchronized (owner.cacheLock) {
                        // Example: with maxSize 100, currentSize 70 and a 50-byte bitmap, the
                        // total becomes 120, so entries are removed in iteration order until it is
                        // 100 or less. Entries of size 0 are skipped, and the new entry itself can
                        // be removed if the iterator reaches it first. A bitmap larger than
                        // maxSize is never added, and its key is removed.
                        if (size <= owner.maxSize) {
                            owner.currentSize += size;
                            // Evict entries in iteration order until the cache fits again
                            Iterator iterator = owner.cache.entrySet().iterator();
                            while (iterator.hasNext() && owner.currentSize > owner.maxSize) {
                                int entrySize = ((ReadThroughCache$Holder) ((Map.Entry) iterator.next()).getValue()).size;
                                if (entrySize > 0) {
                                    owner.currentSize -= entrySize;
                                    evicted++;
                                    iterator.remove();
                                }
                            }
                            tooBig = false;
                        } else {
                            owner.cache.remove(key);
                            tooBig = true;
                        }
                    }
                    if (Log.isLoggable("ReadThroughCache", Log.DEBUG)) {
                        if (tooBig) {
                            Log.d("ReadThroughCache", new StringBuilder(36).append("Not cacheable: too big (").append(size).append(")").toString());
                        } else {
                            Log.d("ReadThroughCache", new StringBuilder(64).append("evicted ").append(evicted).append(" to make room for item with size: ").append(size).toString());
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null and logs a warning when the package is not found or the resource fails to load
     * for any other reason. The callback then gets null instead of the task failing.
     */
    private Drawable loadDrawable() {
        Drawable drawable = null;
        try {
            drawable = this.context.createPackageContext(this.packageName, 0).getResources().getDrawable(this.icon);
        } catch (PackageManager.NameNotFoundException e) {
            String str = String.valueOf(this.packageName);
            Log.w("AlternativeIcons", str.length() != 0 ? "Could not get package context for ".concat(str) : new String("Could not get package context for "));
        } catch (Exception e2) {
            Log.w("AlternativeIcons", "failed to load resource", e2);
        }
        return drawable;
    }
}
