/*
 * Serves stream item images from resource IDs in one Resources instance, where an ID of 0 means
 * that image is absent. Each has-method only tests its ID, and each load method goes through
 * blockAndLoadResource, which resolves the drawable on demand; nothing is cached, so repeated
 * loads resolve it again. Tintability is fixed at construction and no dominant colour is offered.
 */
package com.google.android.clockwork.common.stream.imageproviders;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItemImageLoader;

/**
 * Retrieves stream item images from resources.
 */
public final class ResourceLoader implements StreamItemImageLoader {
    private final int backgroundRes;
    private final int bigPictureRes;
    private final int largeIconRes;
    private final Resources resources;
    private final boolean smallIconTintable;
    private final int smallIconRes;

    /**
     * Any ID may be 0 to leave that image out; a nonzero ID must exist in resources or loading
     * throws.
     */
    public ResourceLoader(
            Resources resources,
            int backgroundRes,
            int bigPictureRes,
            int largeIconRes,
            int smallIconRes,
            boolean smallIconTintable) {
        this.resources = resources;
        this.backgroundRes = backgroundRes;
        this.bigPictureRes = bigPictureRes;
        this.largeIconRes = largeIconRes;
        this.smallIconRes = smallIconRes;
        this.smallIconTintable = smallIconTintable;
    }

    @Override
    public final boolean hasBackground() {
        // Checks only the ID; the drawable is not resolved here.
        return this.backgroundRes != 0;
    }

    @Override
    public final Bitmap blockAndLoadBackground() {
        return blockAndLoadResource(this.backgroundRes);
    }

    @Override
    public final boolean hasBigPicture() {
        return this.bigPictureRes != 0;
    }

    @Override
    public final Bitmap blockAndLoadBigPicture() {
        return blockAndLoadResource(this.bigPictureRes);
    }

    @Override
    public final boolean hasLargeIcon() {
        return this.largeIconRes != 0;
    }

    @Override
    public final Bitmap blockAndLoadLargeIcon() {
        return blockAndLoadResource(this.largeIconRes);
    }

    @Override
    public final boolean isSmallIconTintable() {
        return this.smallIconTintable;
    }

    @Override
    public final Bitmap blockAndLoadSmallIcon() {
        return blockAndLoadResource(this.smallIconRes);
    }

    /**
     * A bitmap resource resolves to a BitmapDrawable whose bitmap is returned unscaled, while a
     * vector or shape drawable is rasterised via CalendarFilter.createBitmapFromDrawable with 640.
     * Resources.getDrawable throws NotFoundException for an unknown ID, and that propagates to the
     * caller.
     */
    private final Bitmap blockAndLoadResource(int resId) {
        if (resId != 0) {
            Drawable drawable = this.resources.getDrawable(resId, null);
            if (drawable != null) {
                if (drawable instanceof BitmapDrawable) {
                    return ((BitmapDrawable) drawable).getBitmap();
                }
                return CalendarFilter.createBitmapFromDrawable(640, drawable);
            }
        }
        return null;
    }

    @Override
    public final void dump(IndentingPrintWriter writer) {
        writer.println("resource-based image provider");
        // Only nonzero IDs are listed, printed as raw integers.
        if (this.backgroundRes != 0) {
            writer.printPair("background", this.backgroundRes);
        }
        if (this.bigPictureRes != 0) {
            writer.printPair("bigPicture", this.bigPictureRes);
        }
        if (this.largeIconRes != 0) {
            writer.printPair("largeIcon", this.largeIconRes);
        }
        if (this.smallIconRes != 0) {
            writer.printPair("smallIcon", this.smallIconRes);
        }
        // Ends the pair output with a newline.
        writer.print("\n");
    }

    @Override
    public final Integer getIconDominantColor() {
        // Resource images carry no colour hint.
        return null;
    }
}
