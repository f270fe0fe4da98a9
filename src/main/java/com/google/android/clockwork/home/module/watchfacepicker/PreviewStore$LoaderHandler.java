/*
 * Runs on the background looper and turns a load request into a cached preview drawable. Each
 * message carries the watch face index in arg1 and the focused index in arg2. A cached drawable is
 * reused; otherwise the face's preview is loaded, cut to the screen shape and appended to the
 * shared cache if there is room. For what == 1 the result is posted to the main-looper handler
 * along with the target view from obj, where SetIfRequiredRunnable applies it only if the view
 * still shows that face.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.home.module.watchfacepicker.preview.WatchFacePreviewView;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

final class PreviewStore$LoaderHandler extends Handler {
    private final PreviewStore previewStore;

    public PreviewStore$LoaderHandler(PreviewStore previewStore, Looper looper) {
        super(looper);
        this.previewStore = previewStore;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        int target = msg.arg1;
        int currentFocus = msg.arg2;
        Drawable drawable = this.previewStore.cache.get(target);
        PreviewStore previewStore = this.previewStore;
        // arg1 must be a valid index into watchFacesInfos, because it is used here without a
        // check.
        WatchFaceInfo watchFacesInfo = previewStore.watchFacesInfos[target];
        if (drawable == null) {
            // If the cache is full and the target is farther from focus than both cached ends, the
            // request is dropped: nothing is loaded and no view is updated, even for what == 1.
            if (!this.previewStore.cache.isFull() || this.previewStore.cache.evictLeastUsefulDrawable(target, currentFocus)) {
                drawable = getDrawableForWatchFace(watchFacesInfo);
                // A failed load returns null, which is not cached, but a what == 1 request still
                // posts that null drawable to the view.
                if (drawable != null) {
                    PreviewStore$ConcurrentDrawableCache previewStore$ConcurrentDrawableCache = previewStore.cache;
                    synchronized (previewStore$ConcurrentDrawableCache.cacheLock) {
                        // append adds at the end when target is the largest key and otherwise
                        // inserts it in place, so the key order that eviction relies on is kept.
                        previewStore$ConcurrentDrawableCache.drawableCache.append(target, drawable);
                    }
                }
            } else {
                return;
            }
        }
        if (msg.what == 1) {
            this.previewStore.foreground.post(
                    new PreviewStore$SetIfRequiredRunnable(
                            this.previewStore,
                            (WatchFacePreviewView) msg.obj,
                            watchFacesInfo.getComponentName().flattenToString(),
                            drawable));
        }
    }

    /**
     * Loads the preview resource from the watch face's own package, bounded by the cookie cutter's
     * output size and by twice the display's larger side, and cuts it to the screen shape. If no
     * bitmap comes back, it fetches the same resource as a Drawable and cuts that instead. A
     * missing package or resource is logged and gives null.
     */
    private final Drawable getDrawableForWatchFace(WatchFaceInfo info) {
        Resources resources;
        Drawable previewBitmap = null;
        try {
            resources = this.previewStore.context.getPackageManager().getResourcesForApplication(info.getComponentName().getPackageName());
            int previewResId = info.getPreviewResId();
            int maxWidth = this.previewStore.cookieCutter.outputSizePx;
            int maxHeight = this.previewStore.reasonableLoadedPreviewSize;
            String stringValueOf = String.valueOf(info.getComponentName());
            // The last argument is a label that names the component.
            Bitmap bitmap = CalendarFilter.loadBitmapWithMaxSize(resources, previewResId, maxWidth, maxHeight, new StringBuilder(String.valueOf(stringValueOf).length() + 19).append("watch face preview ").append(stringValueOf).toString());
            if (bitmap == null) {
                Drawable originalDrawable = resources.getDrawable(info.getPreviewResId(), null);
                previewBitmap = this.previewStore.cookieCutter.cut(originalDrawable);
            } else {
                previewBitmap = this.previewStore.cookieCutter.cut(bitmap);
            }
        } catch (PackageManager.NameNotFoundException error) {
            String stringValueOf = String.valueOf(info.getComponentName());
            Log.e("PreviewStore", new StringBuilder(String.valueOf(stringValueOf).length() + 37).append("Package for the component not found: ").append(stringValueOf).toString(), error);
        } catch (Resources.NotFoundException error2) {
            String stringValueOf = String.valueOf(info.getComponentName());
            Log.e("PreviewStore", new StringBuilder(String.valueOf(stringValueOf).length() + 35).append("Resource not found for watch face: ").append(stringValueOf).toString(), error2);
        }
        return previewBitmap;
    }
}
