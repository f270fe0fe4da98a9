/*
 * Runs on the work thread and turns load requests into cached preview drawables. Each message
 * carries the item position to load in arg1 and the position on screen in arg2. A cache hit skips
 * loading. On a miss, when the cache already holds CACHE_CAPACITY entries, one entry may be
 * evicted first; the preview is then decoded and cached. For MSG_LOAD_WITH_VIEW the result,
 * possibly null, is posted to the main thread as a PreviewRunnable for the view in msg.obj.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import com.google.android.clockwork.home.module.watchfacepicker.preview.WatchFacePreviewView;

/**
 * Handler that loads requested items into {@link PreviewStore#cache}.
 * See {@link PreviewStore#MSG_LOAD_WITH_VIEW} and {@link PreviewStore#MSG_LOAD_POSITION} for the
 * expected messages to the handler.
 */
final class PreviewHandler extends Handler {
    final PreviewStore store;

    public PreviewHandler(PreviewStore store, Looper looper) {
        super(looper);
        this.store = store;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        int itemPosition = msg.arg1;
        int viewPosition = msg.arg2;

        // Check if we already loaded this resource.
        Drawable d = store.cache.getCachedIcon(itemPosition);
        FaceItem item = store.faces[itemPosition];
        SysUiWatchFaceInfo info = item.face;
        // Non-watchface items and items without a face end the request before any cache change.
        if (PreviewStore.isInvalid(item.type, info)) {
            return;
        }

        // Load the preview if we didn't find it
        if (d == null) {
            PreviewCache cache = store.cache;
            int size;
            synchronized (cache.lock) {
                size = ((SparseArray) cache.entries).size();
            }

            if (size >= PreviewStore.CACHE_CAPACITY) {
                // The cache is full: evict the cached position farthest from the visible one,
                // unless the requested item is even farther away.
                PreviewCache fullCache = store.cache;
                synchronized (fullCache.lock) {
                    int currentSize;
                    synchronized (fullCache.lock) {
                        currentSize = ((SparseArray) fullCache.entries).size();
                    }
                    // The size is re-read under the held lock; an empty cache ends the request.
                    if (currentSize <= 0) {
                        return;
                    }
                    // SparseArray keeps its keys sorted, so the farthest cached position is one of
                    // the two ends. With keys 2 to 11 and position 5 on screen, key 2 is 3 away
                    // and key 11 is 6 away, so 11 is picked.
                    int evictKey = ((SparseArray) fullCache.entries).keyAt(0);
                    SparseArray entries = (SparseArray) fullCache.entries;
                    int lastKey = entries.keyAt(entries.size() - 1);
                    if (Math.abs(evictKey - viewPosition) < Math.abs(lastKey - viewPosition)) {
                        evictKey = lastKey;
                    }
                    // A request farther out than the eviction candidate, such as item 20 against
                    // key 11 above (15 against 6), evicts nothing and ends without loading or
                    // posting. MSG_LOAD_WITH_VIEW passes one position in both args, so its
                    // distance is 0 and it never stops here.
                    if (Math.abs(itemPosition - viewPosition) > Math.abs(evictKey - viewPosition)) {
                        return;
                    }
                    ((SparseArray) fullCache.entries).remove(evictKey);
                }
            }
            d = loadPreview(info);
            // A null result is not cached, so a later request tries again.
            if (d != null) {
                PreviewCache targetCache = store.cache;
                synchronized (targetCache.lock) {
                    ((SparseArray) targetCache.entries).append(itemPosition, d);
                }
            }
        }

        if (msg.what == PreviewStore.MSG_LOAD_WITH_VIEW) {
            WatchFacePreviewView previewView = (WatchFacePreviewView) msg.obj;
            store.mainHandler.post(
                    new PreviewRunnable(store, previewView, PreviewStore.tagOf(info), d));
        }
    }

    /**
     * Loads the preview resource from the face's own package. It first tries a bitmap scaled
     * against previewWidth and wrapped by the CookieCutter config, and otherwise a drawable passed
     * through createCookieCutter. A missing package or resource is logged and yields null.
     */
    private Drawable loadPreview(SysUiWatchFaceInfo face) {
        Drawable d = null;

        try {
            PackageManager pm = store.context.getPackageManager();
            String pkg = face.getWatchFaceId().packageName;
            Resources res = pm.getResourcesForApplication(pkg);
            int width = store.previewWidth;
            int id = face.getPreviewResId();

            // First try to load the preview as a bitmap.
            Size size = store.config.size;
            Bitmap previewBitmap = WearUtils.decodeScaledResource(
                    res,
                    id,
                    size.width,
                    size.height,
                    width,
                    "watch face preview " + face.getWatchFaceId());

            if (previewBitmap != null) {
                d = store.config.wrapBitmap(previewBitmap);
            } else {
                // Fall back to loading it as a drawable.
                Drawable previewDrawable = res.getDrawable(face.getPreviewResId(), null);
                d = store.config.createCookieCutter(previewDrawable);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.errorWithThrowable(
                    "WFPPreviewStore",
                    e,
                    "Package for the getComponent() not found: " + face.getWatchFaceId());
        } catch (Resources.NotFoundException e) {
            LogUtil.errorWithThrowable(
                    "WFPPreviewStore",
                    e,
                    "Resource not found for watch face: " + face.getWatchFaceId());
        }

        return d;
    }
}
