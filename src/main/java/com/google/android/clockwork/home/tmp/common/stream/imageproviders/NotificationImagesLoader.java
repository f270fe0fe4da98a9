/*
 * Turns the images carried by an Android Notification into bitmaps for a stream item. The app icon
 * comes from the package manager, and the big picture and dominant color from the notification's
 * extras. Large and small icons come from Icon objects, extras bitmaps, legacy fields or resource
 * ids of the posting package. Non-bitmap drawables are rendered through
 * CalendarFilter.createBitmapFromDrawable with 640, and maybeScale shrinks bitmaps larger than 640
 * by 400. Nothing is cached; each call reads the notification again, and supplemental bitmaps are
 * never provided.
 */
package com.google.android.clockwork.home.tmp.common.stream.imageproviders;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;
import com.google.common.collect.ImmutableSet;

public final class NotificationImagesLoader implements StreamItemImageLoader {
    private final Context context;
    /**
     * A reference to notification.extras taken at construction; hasBigPicture, hasLargeIcon and
     * the icon loaders allow it to be null.
     */
    private final Bundle extras;
    /**
     * The posting app's package, used both for its application icon and to resolve small icon
     * resource ids in its own resources.
     */
    private final String packageName;
    private final Notification notification;

    public NotificationImagesLoader(Context context, Notification notification, String packageName) {
        this.context = context;
        this.packageName = packageName;
        this.notification = notification;
        this.extras = notification.extras;
    }

    /**
     * Resource id 0 means no icon and gives null. The id is looked up in a context created for the
     * posting package, because it belongs to that package's resources; a missing package or
     * resource is logged and gives null. A BitmapDrawable's bitmap is returned without scaling.
     */
    private final Bitmap blockAndLoadResourceBitmap(int i) {
        if (i == 0) {
            return null;
        }
        try {
            Context createPackageContext = this.context.createPackageContext(this.packageName, 0);
            try {
                return drawableToBitmap(ResourcesCompat.getDrawable(createPackageContext.getResources(), i, null), false);
            } catch (Resources.NotFoundException e) {
                String valueOf = String.valueOf(this.packageName);
                Log.w("NotifImageProvider", new StringBuilder(valueOf.length() + 39).append("Could not find icon ID ").append(i).append(" for ").append(valueOf).toString());
                return null;
            }
        } catch (PackageManager.NameNotFoundException e2) {
            String valueOf2 = String.valueOf(this.packageName);
            Log.e("NotifImageProvider", valueOf2.length() != 0 ? "Could not get package context for ".concat(valueOf2) : new String("Could not get package context for "));
            return null;
        }
    }

    /**
     * The scale flag only matters for a BitmapDrawable; any other drawable is rendered with 640
     * and then always passed through maybeScale.
     */
    private static final Bitmap drawableToBitmap(Drawable drawable, boolean scale) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return scale ? maybeScale(bitmap) : bitmap;
        }
        return maybeScale(CalendarFilter.createBitmapFromDrawable(640, drawable));
    }

    /**
     * Bitmaps at most 640 wide and 400 high are returned as they are; one that is 800x300 exceeds
     * the width, so it goes to CalendarFilter.scaleBitmap with the 640 by 400 limits. Log level 3
     * is Log.DEBUG.
     */
    private static Bitmap maybeScale(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        if (bitmap.getWidth() <= 640 && bitmap.getHeight() <= 400) {
            return bitmap;
        }
        Bitmap scaleBitmap = CalendarFilter.scaleBitmap(bitmap, 640, 400);
        if (Log.isLoggable("NotifImageProvider", 3)) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int width2 = scaleBitmap.getWidth();
            int height2 = scaleBitmap.getHeight();
            Log.d("NotifImageProvider", new StringBuilder(72).append("scaling large bitmap: ").append(width).append("x").append(height).append(" -> ").append(width2).append("x").append(height2).toString());
        }
        return scaleBitmap;
    }

    /**
     * A Bitmap is returned unscaled, an Icon is loaded into a drawable and scaled, and any other
     * object, null included, gives null.
     */
    private static final Bitmap toBitmap(Context context, Object obj) {
        if (obj instanceof Bitmap) {
            return (Bitmap) obj;
        }
        if (obj instanceof Icon) {
            return drawableToBitmap(((Icon) obj).loadDrawable(context), true);
        }
        return null;
    }

    /**
     * Loads the posting package's icon with scaling; an unknown package is logged and gives null.
     */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Bitmap blockAndLoadAppIcon() {
        try {
            return drawableToBitmap(this.context.getPackageManager().getApplicationIcon(this.packageName), true);
        } catch (PackageManager.NameNotFoundException e) {
            String valueOf = String.valueOf(this.packageName);
            Log.e("NotifImageProvider", valueOf.length() != 0 ? "Could not get application icon for ".concat(valueOf) : new String("Could not get application icon for "), e);
            return null;
        }
    }

    /**
     * Returns whatever bitmap is stored under "android.picture", or null when the key is absent.
     */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Bitmap blockAndLoadBigPicture() {
        return (Bitmap) this.extras.getParcelable("android.picture");
    }

    /**
     * Tries the notification's large Icon first, then the "android.largeIcon" extra, then the
     * legacy largeIcon field. When the extra key exists but does not convert to a bitmap, null is
     * returned and the legacy field is not tried.
     */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Bitmap blockAndLoadLargeIcon() {
        Bitmap bitmap = toBitmap(this.context, this.notification.getLargeIcon());
        if (bitmap != null) {
            return bitmap;
        }
        Bundle bundle = this.extras;
        if (bundle != null && bundle.containsKey("android.largeIcon")) {
            return toBitmap(this.context, this.extras.getParcelable("android.largeIcon"));
        }
        return this.notification.largeIcon;
    }

    /**
     * Order: the wearable ICON_BITMAP extra, then the small Icon, then a resource id. Bitmaps from
     * the extra are never scaled, and resource bitmaps are scaled only when they are not
     * BitmapDrawables.
     */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Bitmap blockAndLoadSmallIcon() {
        Bundle bundle = this.extras;
        Bitmap bitmap = (bundle == null || !bundle.containsKey("com.google.android.wearable.stream.ICON_BITMAP")) ? null : (Bitmap) this.extras.getParcelable("com.google.android.wearable.stream.ICON_BITMAP");
        if (bitmap == null && this.notification.getSmallIcon() != null) {
            bitmap = toBitmap(this.context, this.notification.getSmallIcon());
        }
        if (bitmap != null) {
            return bitmap;
        }
        Notification notification = this.notification;
        Bundle bundle2 = this.extras;
        int i;
        // getInt returns 0 for a missing key, so both a missing and a zero "android.icon" fall
        // back to the legacy icon field; if that is also 0 the result is null.
        if (bundle2 == null || (i = bundle2.getInt("android.icon")) == 0) {
            i = notification.icon;
        }
        return blockAndLoadResourceBitmap(i);
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Bitmap blockAndLoadSupplementalBitmap(String key) {
        return null;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final void dump(IndentingPrintWriter indentingPrintWriter) {
        String str = String.valueOf(this.packageName);
        indentingPrintWriter.println("Notification images from package ".concat(str));
    }

    /**
     * Reads the color only when the extra key is present, so a stored 0 still returns 0 rather
     * than null.
     */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Integer getIconDominantColor() {
        if (this.extras.containsKey("com.google.android.wearable.stream.extra.ICON_DOMINANT_COLOR")) {
            return Integer.valueOf(this.extras.getInt("com.google.android.wearable.stream.extra.ICON_DOMINANT_COLOR"));
        }
        return null;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final ImmutableSet getSupplementalBitmapKeys() {
        return ImmutableSet.of();
    }

    /**
     * Claims an app icon for every notification; the load itself can still return null for an
     * unknown package.
     */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final boolean hasAppIcon() {
        return true;
    }

    /**
     * True on key presence alone, even if the stored value is null.
     */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final boolean hasBigPicture() {
        Bundle bundle = this.extras;
        return bundle != null && bundle.containsKey("android.picture");
    }

    /**
     * Checks the same three sources as blockAndLoadLargeIcon, but the extras source counts only
     * when its value is non-null.
     */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final boolean hasLargeIcon() {
        Bundle bundle = this.extras;
        if (bundle != null && bundle.get("android.largeIcon") != null) {
            return true;
        }
        if (this.notification.getLargeIcon() != null) {
            return true;
        }
        Notification notification = this.notification;
        return notification.largeIcon != null;
    }

    /**
     * Small icons from this loader are always reported as tintable.
     */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final boolean isSmallIconTintable() {
        return true;
    }
}
