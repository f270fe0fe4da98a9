/*
 * Declares how a stream item's images are checked and loaded: has checks, blocking blockAndLoad
 * calls that return a bitmap or drawable, and load calls that report through a
 * LoadDrawableCallback and return a CwAsyncTask. NO_IMAGES is the empty implementation. It reports
 * itself as null and has none of the images. It returns false from each boolean query and null
 * from each blocking load and from getIconDominantColor. It calls each callback at once with null
 * instead of starting a task.
 */
package com.google.android.clockwork.common.stream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.LoadDrawableCallback;
import com.google.android.clockwork.common.io.IndentingPrintWriter;

/**
 * Provides info about a StreamItem's images.
 */
public interface StreamItemImageProvider {
    /** A {@link StreamItemImageProvider} that provides no images. */
    StreamItemImageProvider NO_IMAGES = new StreamItemImageProvider() {
        @Override
        public boolean isNull() {
            // The only method in NO_IMAGES that reports true; each has check and the tint check
            // return false.
            return true;
        }

        @Override
        public boolean hasBackground() {
            return false;
        }

        @Override
        public Bitmap blockAndLoadBackground() {
            return null;
        }

        @Override
        public boolean hasBigPicture() {
            return false;
        }

        @Override
        public Bitmap blockAndLoadBigPicture() {
            return null;
        }

        @Override
        public boolean hasLargeIcon() {
            return false;
        }

        @Override
        public Bitmap blockAndLoadLargeIcon() {
            return null;
        }

        @Override
        public boolean isSmallIconTintable() {
            return false;
        }

        @Override
        public Drawable blockAndLoadSmallIconDrawable(Context context) {
            return null;
        }

        @Override
        public CwAsyncTask loadSmallIcon(Context context,
                LoadDrawableCallback callback) {
            // The callback runs synchronously on the caller's thread before returning, with a null
            // drawable, and no task is returned; the other three load methods follow the same
            // pattern.
            callback.onLoad(null);
            return null;
        }

        @Override
        public CwAsyncTask loadLargeIcon(Context context,
                LoadDrawableCallback callback) {
            callback.onLoad(null);
            return null;
        }

        @Override
        public CwAsyncTask loadBigPicture(Context context,
                LoadDrawableCallback callback) {
            callback.onLoad(null);
            return null;
        }

        @Override
        public CwAsyncTask loadBackground(Context context,
                LoadDrawableCallback callback) {
            callback.onLoad(null);
            return null;
        }

        @Override
        public Integer getIconDominantColor() {
            // Null here means no dominant colour is available.
            return null;
        }

        @Override
        public void dump(IndentingPrintWriter writer) {
            // Writes one fixed marker line to the dump.
            writer.println("NO IMAGES");
        }
    };

    boolean isNull();

    boolean hasBackground();

    Bitmap blockAndLoadBackground();

    boolean hasBigPicture();

    Bitmap blockAndLoadBigPicture();

    boolean hasLargeIcon();

    Bitmap blockAndLoadLargeIcon();

    boolean isSmallIconTintable();

    Drawable blockAndLoadSmallIconDrawable(Context context);

    /**
     * The returned task may be null, as NO_IMAGES shows, and the callback may already have run by
     * the time this returns.
     */
    CwAsyncTask loadSmallIcon(Context context,
            LoadDrawableCallback callback);

    CwAsyncTask loadLargeIcon(Context context,
            LoadDrawableCallback callback);

    CwAsyncTask loadBigPicture(Context context,
            LoadDrawableCallback callback);

    CwAsyncTask loadBackground(Context context,
            LoadDrawableCallback callback);

    /**
     * A boxed Integer, so null can stand for no colour.
     */
    Integer getIconDominantColor();

    void dump(IndentingPrintWriter pw);
}
