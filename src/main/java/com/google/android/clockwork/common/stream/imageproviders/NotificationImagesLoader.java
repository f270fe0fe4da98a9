/*
 * Reads a posted notification's background, big picture, large icon and small icon, plus an icon
 * colour hint, for a stream item. Each has-method answers from the wearable extender, the extras
 * bundle or the notification fields without decoding anything, and the matching blockAndLoad
 * method fetches the bitmap, trying several sources in a fixed order. Icon objects and non-bitmap
 * drawables go through toBitmap and drawableToBitmap, which rasterise them and, via maybeScale,
 * shrink anything over 640 by 400. The small icon's last fallback is a resource ID resolved in the
 * posting package's own context, so packageName must name that package for it to load.
 */
package com.google.android.clockwork.common.stream.imageproviders;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItemImageLoader;

/**
 * Loads the images associated with an Android notification.
 */
public final class NotificationImagesLoader implements StreamItemImageLoader {
    /**
     * Constant true, so every branch guarded by it takes the Icon-based path.
     */
    private static final boolean SUPPORTS_M = true;
    private static final String TAG = "NotifImageProvider";

    /**
     * Built once from the notification; only the background methods read it.
     */
    private final NotificationCompat.WearableExtender extender;
    /**
     * Can be null, which the has-methods and icon loaders check before reading keys.
     */
    private final Bundle extras;
    private final Notification notification;
    private final String packageName;
    private final Context context;

    public NotificationImagesLoader(Context context, Notification notification, String packageName) {
        this.context = context;
        this.packageName = packageName;
        this.notification = notification;
        this.extender = new NotificationCompat.WearableExtender(this.notification);
        this.extras = this.notification.extras;
    }

    @Override
    public final boolean hasBackground() {
        return this.extender.getBackground() != null;
    }

    @Override
    public final Bitmap blockAndLoadBackground() {
        return this.extender.getBackground();
    }

    @Override
    public final boolean hasBigPicture() {
        // A present key counts even when its value is null, so blockAndLoadBigPicture can still
        // return null after this returns true.
        return this.extras != null ? this.extras.containsKey("android.picture") : false;
    }

    @Override
    public final Bitmap blockAndLoadBigPicture() {
        return (Bitmap) this.extras.getParcelable("android.picture");
    }

    @Override
    @TargetApi(23)
    public final boolean hasLargeIcon() {
        // True if any one of the three large-icon sources is set; blockAndLoadLargeIcon tries them
        // in a different order.
        return (this.extras != null && this.extras.containsKey("android.largeIcon")) || (SUPPORTS_M && this.notification.getLargeIcon() != null) || this.notification.largeIcon != null;
    }

    @Override
    @TargetApi(23)
    public final Bitmap blockAndLoadLargeIcon() {
        // The Icon object wins; if it is absent or its drawable fails to load, toBitmap gives null
        // and the extras and legacy field are tried.
        if (SUPPORTS_M) {
            Bitmap bitmapOf = toBitmap(this.context, this.notification.getLargeIcon());
            if (bitmapOf != null) {
                return bitmapOf;
            }
        }
        // The extra may hold a Bitmap or an Icon, both handled by toBitmap; any other type yields
        // null here rather than falling through to the legacy largeIcon field.
        return this.extras != null && this.extras.containsKey("android.largeIcon") ? toBitmap(this.context, this.extras.getParcelable("android.largeIcon")) : this.notification.largeIcon;
    }

    @Override
    @TargetApi(23)
    public final Bitmap blockAndLoadSmallIcon() {
        Bitmap bitmapOf = null;
        // First source: a prebuilt bitmap under the stream extra key, returned as-is with no
        // scaling.
        Bitmap bitmapOf2 = (this.extras == null || !this.extras.containsKey("com.google.android.wearable.stream.ICON_BITMAP")) ? null : (Bitmap) this.extras.getParcelable("com.google.android.wearable.stream.ICON_BITMAP");
        if (bitmapOf2 == null && SUPPORTS_M && this.notification.getSmallIcon() != null) {
            // Second source: the Icon, loaded and scaled to fit within 640 by 400.
            bitmapOf2 = toBitmap(this.context, this.notification.getSmallIcon());
        }
        if (bitmapOf2 == null) {
            Notification notification = this.notification;
            // Third source: an int resource ID, where a missing or 0 extra falls back to
            // notification.icon; for example an extra of 0 with a nonzero icon picks that icon,
            // and both 0 end with null.
            int i = (this.extras == null || (i = this.extras.getInt("android.icon")) == 0) ? notification.icon : i;
            if (i != 0) {
                try {
                    // The ID belongs to the posting package, so its resources are reached through
                    // a context created for that package.
                    Context createPackageContext = this.context.createPackageContext(this.packageName, 0);
                    try {
                        // Passing false returns a BitmapDrawable's bitmap unscaled; other
                        // drawables are still rasterised and scaled.
                        bitmapOf = drawableToBitmap(createPackageContext.getResources().getDrawable(i, null), false);
                    } catch (Resources.NotFoundException e) {
                        String str = "Could not find icon ID ";
                        String valueOf = String.valueOf(i);
                        String str2 = " for ";
                        String valueOf2 = String.valueOf(this.packageName);
                        Log.w(TAG, new StringBuilder(0 + String.valueOf(str).length() + valueOf.length() + String.valueOf(str2).length() + valueOf2.length()).append(str).append(valueOf).append(str2).append(valueOf2).toString());
                    }
                } catch (PackageManager.NameNotFoundException e2) {
                    String str3 = "Could not get package context for ";
                    String valueOf3 = String.valueOf(this.packageName);
                    Log.e(TAG, valueOf3.length() != 0 ? str3.concat(valueOf3) : new String(str3));
                }
                // Either lookup failure is only logged and leaves bitmapOf null, so the method
                // returns null rather than throwing.
                bitmapOf2 = bitmapOf;
            } else {
                bitmapOf2 = null;
            }
        }
        return bitmapOf2;
    }

    @Override
    public final boolean isSmallIconTintable() {
        // Always true for notifications, whichever source supplied the icon.
        return true;
    }

    @Override
    public final Integer getIconDominantColor() {
        // Null when the key is absent; when present, Bundle.getInt gives the stored int, or 0 if
        // the value is not an int.
        return this.extras.containsKey("com.google.android.wearable.stream.extra.ICON_DOMINANT_COLOR") ? Integer.valueOf(this.extras.getInt("com.google.android.wearable.stream.extra.ICON_DOMINANT_COLOR")) : null;
    }

    /**
     * A Bitmap is returned unchanged and unscaled, an Icon is loaded through the context, and null
     * or any other type gives null.
     */
    private static Bitmap toBitmap(Context context, Object obj) {
        if (obj instanceof Bitmap) {
            return (Bitmap) obj;
        }
        if (!SUPPORTS_M || !(obj instanceof Icon)) {
            return null;
        }
        return drawableToBitmap(((Icon) obj).loadDrawable(context), true);
    }

    /**
     * The flag decides only whether a BitmapDrawable's existing bitmap goes through maybeScale;
     * other drawables are always rasterised via CalendarFilter.createBitmapFromDrawable with 640
     * and then scaled.
     */
    private static Bitmap drawableToBitmap(Drawable drawable, boolean z) {
        if (drawable == null) {
            return null;
        }
        return drawable instanceof BitmapDrawable ? (z ? maybeScale(((BitmapDrawable) drawable).getBitmap()) : ((BitmapDrawable) drawable).getBitmap()) : maybeScale(CalendarFilter.createBitmapFromDrawable(640, drawable));
    }

    private static Bitmap maybeScale(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The bounds are strict: 640x400 passes unchanged, while 800x300 exceeds the width and is
        // handed to CalendarFilter.scaleBitmap with limits 640 and 400.
        if (bitmap.getWidth() > 640 || bitmap.getHeight() > 400) {
            Bitmap scaleBitmap = CalendarFilter.scaleBitmap(bitmap, 640, 400);
            // The size-change line is built only when that level is enabled.
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                int width2 = bitmap.getWidth();
                int height = bitmap.getHeight();
                int width = scaleBitmap.getWidth();
                int height2 = scaleBitmap.getHeight();
                Log.d(TAG, new StringBuilder(72).append("scaling large bitmap: ").append(width2).append("x").append(height).append(" -> ").append(width).append("x").append(height2).toString());
            }
            return scaleBitmap;
        }
        return bitmap;
    }

    @Override
    public final void dump(IndentingPrintWriter writer) {
        String valueOf = String.valueOf(this.packageName);
        // Prints only the package name, not which images are present.
        writer.println(valueOf.length() != 0 ? "Notification images from package ".concat(valueOf) : new String("Notification images from package "));
    }
}
