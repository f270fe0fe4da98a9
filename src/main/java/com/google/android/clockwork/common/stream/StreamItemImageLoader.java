/*
 * Source of a stream item's images, offering has-queries, load calls, a dominant icon color and a
 * debug dump. NO_IMAGES is a shared instance that reports no images at all.
 */
package com.google.android.clockwork.common.stream;

import android.graphics.Bitmap;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

public interface StreamItemImageLoader {
    public static final StreamItemImageLoader NO_IMAGES = new StreamItemImageLoader$1();

    Bitmap blockAndLoadBackground();

    Bitmap blockAndLoadBigPicture();

    Bitmap blockAndLoadLargeIcon();

    Bitmap blockAndLoadSmallIcon();

    void dump(IndentingPrintWriter indentingPrintWriter);

    Integer getIconDominantColor();

    boolean hasBackground();

    boolean hasBigPicture();

    boolean hasLargeIcon();

    boolean isSmallIconTintable();
}
