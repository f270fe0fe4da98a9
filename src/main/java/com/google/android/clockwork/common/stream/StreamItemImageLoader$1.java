/*
 * The loader behind StreamItemImageLoader.NO_IMAGES: every has-query and isSmallIconTintable
 * answer false, every load and the dominant color return null, and dump prints "(NO IMAGES)". Code
 * holding this instance must therefore handle null bitmaps and a null color.
 */
package com.google.android.clockwork.common.stream;

import android.graphics.Bitmap;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

final class StreamItemImageLoader$1 implements StreamItemImageLoader {
    StreamItemImageLoader$1() {
    }

    public final Bitmap blockAndLoadBackground() {
        return null;
    }

    public final Bitmap blockAndLoadBigPicture() {
        return null;
    }

    public final Bitmap blockAndLoadLargeIcon() {
        return null;
    }

    public final Bitmap blockAndLoadSmallIcon() {
        return null;
    }

    public final boolean hasBackground() {
        return false;
    }

    public final boolean hasBigPicture() {
        return false;
    }

    public final boolean hasLargeIcon() {
        return false;
    }

    public final boolean isSmallIconTintable() {
        return false;
    }

    public final Integer getIconDominantColor() {
        return null;
    }

    public final void dump(IndentingPrintWriter out) {
        out.println("(NO IMAGES)");
    }
}
