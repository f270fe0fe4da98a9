package com.google.android.clockwork.home.tmp.common.stream.imageproviders;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

import com.google.android.clockwork.common.graphics.Bitmaps;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;
import com.google.common.collect.ImmutableSet;

/**
 * Serves a single small icon from the given Resources. App icon, big picture and large icon are
 * never provided.
 */
public final class ResourceLoader implements StreamItemImageLoader {
    private final Resources resources;
    private final int smallIconRes;
    private final boolean smallIconTintable;

    public ResourceLoader(Resources resources, int smallIconRes, boolean smallIconTintable) {
        this.resources = resources;
        this.smallIconRes = smallIconRes;
        this.smallIconTintable = smallIconTintable;
    }

    /**
     * Id 0 means none and yields null. A BitmapDrawable's bitmap is returned as is. Other
     * drawables are rendered at 640 without the 640x400 bound applied by NotificationImagesLoader.
     * A Resources.NotFoundException for an unknown id reaches the caller.
     */
    private final Bitmap blockAndLoadResource(int i) {
        if (i == 0) {
            return null;
        }
        Drawable drawable = ResourcesCompat.getDrawable(this.resources, i, null);
        if (drawable != null) {
            return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : Bitmaps.createBitmapFromDrawable$ar$ds(640, drawable);
        }
        return null;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Bitmap blockAndLoadAppIcon() {
        return null;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Bitmap blockAndLoadBigPicture() {
        // Id 0 always yields null, the same as hasBigPicture returning false.
        return blockAndLoadResource(0);
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Bitmap blockAndLoadLargeIcon() {
        // Id 0 always yields null, the same as hasLargeIcon returning false.
        return blockAndLoadResource(0);
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Bitmap blockAndLoadSmallIcon() {
        return blockAndLoadResource(this.smallIconRes);
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Bitmap blockAndLoadSupplementalBitmap(String key) {
        return null;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final void dump(IndentingPrintWriter indentingPrintWriter) {
        indentingPrintWriter.println("resource-based image provider");
        // Id 0 means no small icon, so it is left out of the dump.
        if (this.smallIconRes != 0) {
            indentingPrintWriter.printPair("smallIcon", this.smallIconRes);
        }
        indentingPrintWriter.println();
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
    public final boolean hasLargeIcon() {
        return false;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final boolean isSmallIconTintable() {
        // Fixed by the caller at construction, unlike the other loaders, which return a constant.
        return this.smallIconTintable;
    }
}
