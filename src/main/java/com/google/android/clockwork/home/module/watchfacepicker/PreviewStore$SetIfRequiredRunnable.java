/*
 * Applies a loaded preview to a view on the main thread, but only while the view's tag still
 * equals the flattened component name that the load was requested for.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.graphics.drawable.Drawable;

import com.google.android.clockwork.home.module.watchfacepicker.preview.WatchFacePreviewView;

final class PreviewStore$SetIfRequiredRunnable implements Runnable {
    private final String cacheKey;
    private final WatchFacePreviewView imageView;
    private final PreviewStore previewStore;
    private final Drawable src;

    public PreviewStore$SetIfRequiredRunnable(
            PreviewStore previewStore, WatchFacePreviewView imageView, String cacheKey, Drawable src) {
        this.previewStore = previewStore;
        this.imageView = imageView;
        this.cacheKey = cacheKey;
        this.src = src;
    }

    @Override
    public final void run() {
        // If the view was rebound to another watch face after the request, the tag differs and the
        // drawable is dropped; a null tag never matches.
        if (this.cacheKey.equals(this.imageView.getTag())) {
            this.imageView.setPreview(this.src, true);
        }
    }
}
