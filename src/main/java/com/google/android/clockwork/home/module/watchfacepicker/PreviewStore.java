/*
 * Shared state for loading watch face previews: the watch face list, a ten-entry drawable cache, a
 * background handler that loads and cuts previews on the supplied thread, and a main-looper
 * handler where results are applied to views. The loader and runnable classes read these public
 * fields directly.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.util.CircularIntArray;
import android.util.DisplayMetrics;

import com.google.android.clockwork.home.module.watchfacepicker.preview.ScreenShapedCookieCutter;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.android.wearable.app.R;

public final class PreviewStore {
    public final PreviewStore$ConcurrentDrawableCache cache = new PreviewStore$ConcurrentDrawableCache();
    public final Handler background;
    public final Drawable loadingPlaceholder;
    public final CircularIntArray preloadIndices = new CircularIntArray(10);
    public final ScreenShapedCookieCutter cookieCutter;
    public final int reasonableLoadedPreviewSize;
    public final Context context;
    /**
     * Results are posted here so that view updates happen on the main thread.
     */
    public final Handler foreground = new Handler(Looper.getMainLooper());
    public final WatchFaceInfo[] watchFacesInfos;

    public PreviewStore(
            Context context,
            WatchFaceInfo[] watchFacesInfos,
            HandlerThread handlerThread,
            ScreenShapedCookieCutter cookieCutter) {
        // Only the application context is kept, not the context passed in.
        this.context = context.getApplicationContext();
        this.watchFacesInfos = watchFacesInfos;
        // The handler thread must already be started, because getLooper returns null for a thread
        // that is not alive.
        this.background = new PreviewStore$LoaderHandler(this, handlerThread.getLooper());
        this.cookieCutter = cookieCutter;
        DisplayMetrics originalDisplayMetrics = this.context.getResources().getDisplayMetrics();
        float originalDisplayMaxDimen =
                Math.max(originalDisplayMetrics.heightPixels, originalDisplayMetrics.widthPixels);
        // This is twice the larger display side, so a 390 by 450 display gives 900; the loader
        // passes it as one of the two decode bounds.
        this.reasonableLoadedPreviewSize = (int) (originalDisplayMaxDimen + originalDisplayMaxDimen);
        // The placeholder is a flat color shaped by the cookie cutter.
        this.loadingPlaceholder = this.cookieCutter.createColor(context.getColor(R.color.w2_watch_face_picker_placeholder_bg));
    }
}
