/*
 * Wraps an image held either as a Bitmap or as an Icon, with an int type code that decides which
 * accessors and conversions are allowed. The static factories are the only way to create one:
 * bitmap factories store type 1 or 5, Icon factories store -10, 2 or 4, and the content-URI
 * factories also keep the Uri. Callers either ask for the raw bitmap or drawable, which fails fast
 * through Preconditions when the type does not match, or call convertToBitmapAndScale, which
 * accepts every type the factories produce.
 */
package com.google.android.clockwork.sysui.backend.notification.sysuicontract.graphic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;

import com.google.common.base.Preconditions;

import unnamed.NamedTask;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import unnamed.WearUtils;
import unnamed.ScaledBitmaps;

public final class CwImage
{
    /**
     * The constructor chosen leaves exactly one of bitmap and icon non-null.
     */
    private final Bitmap bitmap;
    private final Icon icon;
    private final int type;
    /**
     * Uri.EMPTY for every image not built by a createWithContentUri factory.
     */
    private final Uri uri;

    private CwImage(Bitmap bitmap2, int type2) {
        this.icon = null;
        Preconditions.checkNotNull(bitmap2);
        this.bitmap = bitmap2;
        this.type = type2;
        this.uri = Uri.EMPTY;
    }

    private CwImage(Icon icon2, int imageType) {
        Preconditions.checkNotNull(icon2);
        this.icon = icon2;
        this.bitmap = null;
        this.type = imageType;
        this.uri = Uri.EMPTY;
    }

    private CwImage(Icon icon2, Uri uri2) {
        Preconditions.checkNotNull(icon2);
        this.icon = icon2;
        this.bitmap = null;
        this.type = 4;
        Preconditions.checkNotNull(uri2);
        this.uri = uri2;
    }

    /**
     * Used only in error messages; any code outside the five known ones prints UNKNOWN.
     */
    private static String typeName(int i) {
        switch (i) {
            case -10:
                return "ICON";
            case 1:
                return "BITMAP";
            case 2:
                return "RESOURCE";
            case 4:
                return "URI";
            case 5:
                return "BITMAP_MASKABLE";
            default:
                return "UNKNOWN";
        }
    }

    public static CwImage createWithAdaptiveBitmap(Bitmap bitmap2) {
        Preconditions.checkArgument(bitmap2 != null, "Bitmap must not be null");
        return new CwImage(bitmap2, 5);
    }

    public static CwImage createWithBitmap(Bitmap bitmap2) {
        Preconditions.checkArgument(bitmap2 != null, "Bitmap must not be null");
        return new CwImage(bitmap2, 1);
    }

    /**
     * Both content-URI factories store type 4 and keep the Uri so getUri can return it.
     */
    public static CwImage createWithContentUri(Uri uri2) {
        Icon createWithContentUri = Icon.createWithContentUri(uri2);
        return new CwImage(createWithContentUri, uri2);
    }

    public static CwImage createWithContentUri(String str) {
        Icon createWithContentUri = Icon.createWithContentUri(str);
        return new CwImage(createWithContentUri, Uri.parse(str));
    }

    /**
     * Shares type 4 with content URIs but goes through the Icon-only constructor, so its Uri stays
     * Uri.EMPTY.
     */
    public static CwImage createWithFilePath(String str) {
        Icon createWithFilePath = Icon.createWithFilePath(str);
        return new CwImage(createWithFilePath, 4);
    }

    /**
     * A null icon is rejected by the constructor's checkNotNull with NullPointerException.
     */
    public static CwImage createWithIcon(Icon icon2) {
        return new CwImage(icon2, -10);
    }

    public static CwImage createWithResource(Context context, int i) {
        Icon createWithResource = Icon.createWithResource(context, i);
        return new CwImage(createWithResource, 2);
    }

    public static CwImage createWithResource(String str, int i) {
        Icon createWithResource = Icon.createWithResource(str, i);
        return new CwImage(createWithResource, 2);
    }

    /**
     * Icon-based types load a drawable and scale it, returning null when the drawable cannot be
     * loaded; bitmap types are scaled directly. No factory produces a type that reaches the
     * default branch.
     */
    public Bitmap convertToBitmapAndScale(Context context, int width, int height) {
        Bitmap bitmap2 = null;
        switch (this.type) {
            case -10:
            case 2:
            case 4:
                Preconditions.checkNotNull(this.icon, "Icon is null for image type %s", typeName(this.type));
                Drawable loadDrawable = this.icon.loadDrawable(context);
                if (loadDrawable != null) {
                    bitmap2 = ScaledBitmaps.drawableToBitmapScaled(null, width, height, loadDrawable);
                }
                return bitmap2;
            case 1:
            case 5:
                Preconditions.checkNotNull(this.bitmap, "Bitmap is null for image type %s", typeName(this.type));
                return WearUtils.scaleBitmapToFit(this.bitmap, width, height);
            default:
                return null;
        }
    }

    public int getType() {
        return this.type;
    }

    public Uri getUri() {
        // Checks only for an icon, so bitmap images throw NullPointerException while icon images
        // of type -10 or 2 return Uri.EMPTY.
        Preconditions.checkNotNull(this.icon, "Can't return Uri when image type is %s", typeName(this.type));
        return this.uri;
    }

    public Bitmap getBitmap() {
        // Passes only for images from createWithBitmap or createWithAdaptiveBitmap; any other type
        // throws IllegalStateException.
        Preconditions.checkState(this.type == 1 || this.type == 5, "Can't return Bitmap when image type is %s", typeName(this.type));
        Preconditions.checkNotNull(this.bitmap, "Bitmap must not be null when image type is %s", typeName(this.type));
        return this.bitmap;
    }

    public Drawable loadDrawable(Context context) {
        // Types 2 and 4 and ICON (-10) images are accepted.
        boolean z = this.type == 2 || this.type == 4 || this.type == -10;
        Preconditions.checkState(z, "Can't loadDrawable when image type is %s", typeName(this.type));
        Preconditions.checkNotNull(this.icon, "Icon must not be null when image type is %s", typeName(this.type));
        return this.icon.loadDrawable(context);
    }

    /**
     * Exceptions from loadDrawable, such as its type check, surface when the future is read
     * instead of at this call.
     */
    public ListenableFuture loadDrawableAsync(Context context, ListeningExecutorService taskExecutor) {
        // Runs on the given executor under a named task, so the caller gets a future instead
        // of blocking on the load.
        return taskExecutor.submit(new NamedTask("CwImage#loadDrawable", () -> loadDrawable(context)));
    }
}
