/*
 * Serves shaped watch face previews to picker views from an in-memory LRU, loading misses in the
 * background with FavoritesCache$PreviewLoaderTask. On a hit, load shows the cached drawable at
 * once. On a miss, it shows a placeholder and starts a task stamped with the current generation.
 * reset() bumps that generation, so tasks already running discard their results. The loader tasks
 * read context, cookieCutter, images, cacheGeneration and reasonableLoadedPreviewSize directly.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.LruCache;

import com.google.android.clockwork.home.module.watchfacepicker.preview.ScreenShapedCookieCutter;
import com.google.android.clockwork.home.module.watchfacepicker.preview.WatchFacePreviewView;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import com.google.android.wearable.app.R;

import com.google.common.base.Preconditions;

@TargetApi(23)
public final class FavoritesCache {
    public final ScreenShapedCookieCutter cookieCutter;
    public final Context context;
    /**
     * Each loader task captures this at creation and compares it again on completion.
     */
    public int cacheGeneration;
    public final LruCache images;
    private final Drawable loadingPlaceholder;
    public final int reasonableLoadedPreviewSize;

    public FavoritesCache(Context context, ScreenShapedCookieCutter cookieCutter) {
        this.context = (Context) Preconditions.checkNotNull(context);
        this.cookieCutter = (ScreenShapedCookieCutter) Preconditions.checkNotNull(cookieCutter);
        float max =
                (float) Math.max(this.context.getResources().getDisplayMetrics().heightPixels,
                        this.context.getResources().getDisplayMetrics().widthPixels);
        // Twice the larger screen dimension, used as a decode bound for previews. For a 360×360
        // display that is 720 pixels.
        this.reasonableLoadedPreviewSize = (int) (max + max);

        int placeholderBgColor =
                this.context.getColor(R.color.w2_watch_face_picker_placeholder_bg);
        // The placeholder is shaped once and reused for every cache miss.
        this.loadingPlaceholder = cookieCutter.cut(new ColorDrawable(placeholderBgColor));

        this.cacheGeneration = 0;
        // With the default entry size of 1, this holds five previews keyed by WatchFaceInfo, so
        // lookups rely on that class's equals and hashCode.
        this.images = new LruCache(5);
    }

    public final void load(WatchFaceInfo watchFace, WatchFacePreviewView view) {
        Drawable cached = (Drawable) this.images.get(watchFace);
        if (cached != null) {
            if (Log.isLoggable("WFPFavoritesCache", Log.DEBUG)) {
                String valueOf = String.valueOf(watchFace);
                Log.d("WFPFavoritesCache",
                        new StringBuilder(valueOf.length() + 24).append("Found preview in cache: ")
                                .append(valueOf).toString());
            }
            view.setPreview(cached, false);
            return;
        }
        if (Log.isLoggable("WFPFavoritesCache", Log.DEBUG)) {
            String valueOf2 = String.valueOf(watchFace);
            Log.d("WFPFavoritesCache",
                    new StringBuilder(valueOf2.length() + 42).append("Missed preview in cache, scheduling load: ")
                            .append(valueOf2).toString());
        }
        // The placeholder fills the view until the task delivers, and the task carries the
        // generation current at this moment.
        view.setPlaceholder(this.loadingPlaceholder);
        new FavoritesCache$PreviewLoaderTask(this, watchFace, view, this.cacheGeneration)
                .submitUser(new Void[0]);
    }

    public final void reset() {
        // Does not clear images. It only makes in-flight loader tasks drop their results.
        this.cacheGeneration++;
    }

    /**
     * The snapshot file of a watch face in the cache directory: "<package>-<class>.png".
     */
    public static String getFileName(SysUiWatchFaceInfo watchFace) {
        ComponentName component = watchFace.getWatchFaceId().watchFaceComponent();
        return component.getPackageName() + "-" + component.getClassName() + ".png";
    }
}
