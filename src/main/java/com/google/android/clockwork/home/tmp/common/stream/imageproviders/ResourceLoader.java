/*
 * Serves a single small icon from a resource id in the given Resources, with a tintable flag fixed
 * at construction; app icon, big picture, large icon, supplemental bitmaps and dominant color are
 * never provided. blockAndLoadResource turns the id into a CwImage, using a BitmapDrawable's own
 * bitmap or passing any other drawable to Bitmaps.createBitmapFromDrawable with 640 and 640, and
 * treats id 0 as no image.
 */
package com.google.android.clockwork.home.tmp.common.stream.imageproviders;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

import com.google.android.clockwork.common.graphics.Bitmaps;
import com.google.android.libraries.wear.wcs.contract.graphic.CwImage;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import unnamed.IndentingPrinter;

public final class ResourceLoader implements StreamItemImageLoader {
    private final Resources resources;
    /**
     * 0 means the item has no small icon.
     */
    private final int smallIconRes;
    private final boolean smallIconTintable;

    /**
     * Holds the inputs only; nothing is loaded until blockAndLoadSmallIcon is called, and then
     * again on each call.
     */
    public ResourceLoader(Resources resources, int smallIconRes, boolean smallIconTintable) {
        this.resources = resources;
        this.smallIconRes = smallIconRes;
        this.smallIconTintable = smallIconTintable;
    }

    /**
     * Id 0 gives null without touching resources. A nonzero id missing from the resources makes
     * ResourcesCompat.getDrawable throw Resources.NotFoundException, which is not caught here.
     */
    private final CwImage blockAndLoadResource(int i) {
        if (i == 0) {
            return null;
        }
        Drawable drawable = ResourcesCompat.getDrawable(this.resources, i, null);
        if (drawable != null) {
            return CwImage.createWithBitmap(drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : Bitmaps.createBitmapFromDrawable(null, 640, 640, drawable));
        }
        return null;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Bitmap blockAndLoadAppIcon() {
        return null;
    }

    /**
     * Passing 0 makes the big picture always null; the large icon below works the same way.
     */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final CwImage blockAndLoadBigPicture() {
        return blockAndLoadResource(0);
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final CwImage blockAndLoadLargeIcon() {
        return blockAndLoadResource(0);
    }

    /**
     * Loads a fresh image on every call; nothing is cached between calls.
     */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final CwImage blockAndLoadSmallIcon() {
        return blockAndLoadResource(this.smallIconRes);
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Bitmap blockAndLoadSupplementalBitmap(String key) {
        return null;
    }

    /**
     * Prints a header, then the small icon id only when one is set, then an empty line.
     */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final void dump(IndentingPrinter indentingPrinter) {
        indentingPrinter.println("resource-based image provider");
        if (this.smallIconRes != 0) {
            indentingPrinter.printKeyValue("smallIcon", this.smallIconRes);
        }
        indentingPrinter.newline();
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Integer getIconDominantColor() {
        return null;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final ImmutableSet getSupplementalBitmapKeys() {
        return ImmutableSet.of();
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final boolean hasAppIcon() {
        return false;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final boolean hasBigPicture() {
        return false;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final boolean hasAnimatedBigPicture() {
        return false;
    }

    /** There is never a big picture, so there is no asset to open. */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final ListenableFuture openBigPictureAsset(ListeningExecutorService taskExecutor) {
        return Futures.immediateFuture(null);
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final boolean hasLargeIcon() {
        return false;
    }

    /**
     * Returns the flag given to the constructor unchanged.
     */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final boolean isSmallIconTintable() {
        return this.smallIconTintable;
    }
}
