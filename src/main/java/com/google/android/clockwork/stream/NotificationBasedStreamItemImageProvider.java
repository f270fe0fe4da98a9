/*
 * Serves the images for one stream item straight from a single posted Notification. The background
 * comes from the wearable extender, the big picture from the extras, and the large icon from the
 * Icon API, the extras or the legacy field. The small icon comes from an extras bitmap, the Icon
 * API or a resource id. The blockAndLoad methods do their work on the calling thread.
 * loadSmallIcon and loadLargeIcon run them as a CwAsyncTask on the background executor and hand
 * the drawable to the callback afterwards, while loadBigPicture and loadBackground call back at
 * once and return no task. Icon and resource drawables that are not plain bitmaps are rasterized,
 * fitted within 640x400 and memoized in a StreamBitmapCache keyed by Icon or resource id.
 */
package com.google.android.clockwork.stream;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationCompat.WearableExtender;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.content.LoadDrawableCallback;
import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.graphics.Bitmaps;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItemImageProvider;

import java.util.concurrent.ExecutorService;

/**
 * An implementation of {@link StreamItemImageProvider} that delegates all calls to the notification
 * images that we get from the notification itself.
 */
public final class NotificationBasedStreamItemImageProvider implements StreamItemImageProvider {
    private static final String TAG = "NotifImageProvider";

    /**
     * True on API 23 and up; it gates every use of Notification.getLargeIcon, getSmallIcon and the
     * Icon class, which do not exist on earlier releases.
     */
    public static final boolean SUPPORTS_M = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    /**
     * Its keys are either the Integer small-icon resource id or the Icon object, and the loaded
     * values are cast back to Bitmap.
     */
    public final StreamBitmapCache mCache = (StreamBitmapCache) StreamBitmapCache.SUPPLIER.get();
    public final Context mContext;
    public final Notification mNotification;
    public final Bundle mExtras;
    public final WearableExtender mExtender;
    public final ExecutorService mBackgroundExecutor;

    /**
     * Takes its executor from Executors.INSTANCE, so the async loaders run on the shared
     * background executor.
     */
    @Deprecated
    NotificationBasedStreamItemImageProvider(
            Context context,
            Notification notification) {

        this(context, notification,
                ((IExecutors) Executors.INSTANCE.get()).getBackgroundExecutor());
    }

    @Deprecated
    private NotificationBasedStreamItemImageProvider(
            Context context,
            Notification notification,
            ExecutorService backgroundExecutor) {

        mContext = context;
        mNotification = notification;
        // The extender is built once from the notification, so the background methods all read
        // this one instance.
        mExtender = new WearableExtender(mNotification);
        mExtras = NotificationCompat.getExtras(mNotification);

        mBackgroundExecutor = backgroundExecutor;
    }

    @Override
    public boolean isNull() {
        return false;
    }

    @Override
    public boolean hasBackground() {
        return mExtender.getBackground() != null;
    }

    @Override
    public Bitmap blockAndLoadBackground() {
        return mExtender.getBackground();
    }

    @Override
    public boolean hasBigPicture() {
        // This checks only for the key, so blockAndLoadBigPicture can still return null when the
        // stored value is null.
        return mExtras != null && mExtras.containsKey(Notification.EXTRA_PICTURE);
    }

    @Override
    public Bitmap blockAndLoadBigPicture() {
        return mExtras == null ? null : (Bitmap) mExtras.getParcelable(Notification.EXTRA_PICTURE);
    }

    @Override
    public boolean hasLargeIcon() {
        // Any one of the three sources is enough. The order here does not match the lookup order
        // in blockAndLoadLargeIcon.
        return (mExtras != null && mExtras.containsKey(Notification.EXTRA_LARGE_ICON))
                || (SUPPORTS_M && mNotification.getLargeIcon() != null)
                || mNotification.largeIcon != null;
    }

    @Override
    public Bitmap blockAndLoadLargeIcon() {
        Bitmap bitmap = null;
        // On M and later the Icon from getLargeIcon is tried first, and a non-null bitmap ends the
        // search.
        if (SUPPORTS_M) {
            bitmap = toBitmap(mContext, mNotification.getLargeIcon());
            if (bitmap != null) {
                return bitmap;
            }
        }
        // If the extras hold the key, their value decides the result, even when toBitmap yields
        // null; the legacy largeIcon field is then never consulted.
        return mExtras != null && mExtras.containsKey(Notification.EXTRA_LARGE_ICON)
                ? toBitmap(mContext, mExtras.getParcelable(Notification.EXTRA_LARGE_ICON))
                : mNotification.largeIcon;
    }

    @Override
    public boolean isSmallIconTintable() {
        // Always reports the small icon as tintable, whichever path produced it.
        return true;
    }

    @Override
    public Drawable blockAndLoadSmallIconDrawable(Context context) {
        Bitmap bitmap = null;
        // Prefer an icon bitmap embedded in the notification extras.
        if (mExtras != null && mExtras.containsKey("com.google.android.wearable.stream.ICON_BITMAP")) {
            bitmap = (Bitmap) mExtras.getParcelable("com.google.android.wearable.stream.ICON_BITMAP");
        }
        // Otherwise fall back to the notification's small icon.
        if (bitmap == null) {
            if (SUPPORTS_M && mNotification.getSmallIcon() != null) {
                bitmap = toBitmap(context, mNotification.getSmallIcon());
            }
        }
        if (bitmap != null) {
            return new BitmapDrawable(context.getResources(), bitmap);
        }

        // The last fallback resolves a resource id against the resources of the caller's context,
        // not those of the posting package.
        int iconId = getSmallIconId();
        // Zero means that neither the extras nor the notification named an icon.
        if (iconId == 0) {
            return null;
        }

        // A cache hit skips the loader. On a miss, mCache.get runs the loader for this id and
        // stores what it returns.
        Bitmap cachedBitmap = (Bitmap) mCache.getCachedValue(iconId);
        if (cachedBitmap == null) {
            cachedBitmap = (Bitmap) mCache.get(iconId,
                    new StreamBitmapCache.BitmapLoader() {
                        @Override
                        public Object load() {
                            Bitmap bitmap = null;
                            try {
                                // Renders the drawable with createBitmapFromDrawable(640, …), then
                                // maybeScale fits the result within 640x400.
                                bitmap =
                                        maybeScale(CalendarFilter.createBitmapFromDrawable(
                                                        640,
                                                        context.getResources().getDrawable(iconId)));

                            } catch (Resources.NotFoundException e) {
                                // A missing resource is logged with the id and the context's
                                // package, and the loader returns null.
                                String packageName = context.getPackageName();
                                StringBuilder message = new StringBuilder(39
                                        + String.valueOf(packageName).length());
                                message.append("Could not find icon ID ").append(iconId)
                                        .append(" for ").append(packageName);
                                Log.w(TAG, message.toString());
                            }
                            return bitmap;
                        }
                    });
        }

        return (cachedBitmap == null)
                ? null : new BitmapDrawable(context.getResources(), cachedBitmap);
    }

    /** Extracts a {@link Bitmap} from a drawable icon resource if possible. */
    private Bitmap toBitmap(Context context, Object iconResource) {
        // Accepts any object. A Bitmap is returned as is, an Icon is handled only on M and later,
        // and null or anything else yields null.
        if (iconResource instanceof Bitmap) {
            return (Bitmap) iconResource;
        } else if (SUPPORTS_M && iconResource instanceof Icon) {
            Icon icon = (Icon) iconResource;
            Drawable iconDrawable = icon.loadDrawable(context);
            if (iconDrawable == null) {
                return null;
            } else if (iconDrawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) iconDrawable).getBitmap();
            }
            // Other drawables, such as vector or adaptive ones, are rasterized once per Icon
            // instance and cached under that Icon.
            Bitmap bitmap = (Bitmap) mCache.getCachedValue(icon);
            if (bitmap == null) {
                final Drawable drawable = iconDrawable;
                bitmap = (Bitmap) mCache.get(icon, new StreamBitmapCache.BitmapLoader() {
                    @Override
                    public Object load() {
                        Bitmap bitmap = null;
                        if (drawable != null) {
                            bitmap =
                                    maybeScale(CalendarFilter.createBitmapFromDrawable(
                                                    640, drawable));
                        }
                        return bitmap;
                    }
                });
            }
            return bitmap;
        }
        return null;
    }

    /**
     * Scales the given {@link Bitmap} down if it is wider than 640 or taller than 400 pixels.
     * Returns the original bitmap otherwise.
     */
    static Bitmap maybeScale(Bitmap bitmap) {
        // A null bitmap passes through unchanged, so callers may feed loader results in directly.
        if (bitmap == null) {
            return null;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Only scale images that exceed a certain size: otherwise, we hand off the bitmap directly.
        if (w > 640 || h > 400) {
            bitmap =
                    Bitmaps.scaleBitmap(
                            bitmap,
                            640,
                            400);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                int oldWidth = w;
                int oldHeight = h;
                int newWidth = bitmap.getWidth();
                int newHeight = bitmap.getHeight();
                StringBuilder message = new StringBuilder(72);
                message
                        .append("scaling large bitmap: ")
                        .append(oldWidth)
                        .append("x")
                        .append(oldHeight)
                        .append(" -> ")
                        .append(newWidth)
                        .append("x")
                        .append(newHeight);
                Log.d(TAG, message.toString());
            }
        }
        return bitmap;
    }

    @Override
    public CwAsyncTask loadSmallIcon(final Context c, LoadDrawableCallback callback) {
        // Runs blockAndLoadSmallIconDrawable(c) on the background executor, and the callback later
        // receives its result, which may be null.
        return load(callback, () -> blockAndLoadSmallIconDrawable(c), mBackgroundExecutor);
    }

    @Override
    public CwAsyncTask loadLargeIcon(final Context c, LoadDrawableCallback callback) {
        // The large icon is loaded off-thread and wrapped with the caller's resources. A null
        // bitmap reaches the callback as null.
        return load(
                callback,
                new DrawableLoader() {
                    @Override
                    public Drawable load() {
                        Bitmap bitmap =
                                blockAndLoadLargeIcon();
                        return (bitmap == null)
                                ? null
                                : new BitmapDrawable(c.getResources(), bitmap);
                    }
                },
                mBackgroundExecutor);
    }

    @Override
    public CwAsyncTask loadBigPicture(Context c, LoadDrawableCallback callback) {
        // Works synchronously: the callback runs before this returns, and the null return means no
        // task exists to cancel.
        Bitmap bitmap = blockAndLoadBigPicture();
        if (bitmap == null) {
            callback.onLoad(null);
        } else {
            callback.onLoad(new BitmapDrawable(c.getResources(), bitmap));
        }
        return null;
    }

    @Override
    public CwAsyncTask loadBackground(Context c, LoadDrawableCallback callback) {
        // Reads the extender directly, the same source as blockAndLoadBackground, and calls back
        // on the calling thread.
        Bitmap bitmap = mExtender.getBackground();
        if (bitmap == null) {
            callback.onLoad(null);
        } else {
            callback.onLoad(new BitmapDrawable(c.getResources(), bitmap));
        }
        return null;
    }

    @Override
    public Integer getIconDominantColor() {
        // Returns null, not a default colour, when the extra is absent, so callers can tell
        // "unset" apart from any real colour.
        if (mExtras != null && mExtras.containsKey(
                "com.google.android.wearable.stream.extra.ICON_DOMINANT_COLOR")) {
            return mExtras.getInt(
                    "com.google.android.wearable.stream.extra.ICON_DOMINANT_COLOR");
        } else {
            return null;
        }
    }

    @Override
    public void dump(IndentingPrintWriter writer) {
        writer.println("notification-based image provider");
    }

    private int getSmallIconId() {
        // Bundle.getInt yields 0 for a missing key. Either way a 0 falls through to the legacy
        // icon field, and 0 from both means there is no icon.
        int iconId = mExtras != null ? mExtras.getInt(Notification.EXTRA_SMALL_ICON) : 0;
        if (iconId == 0) {
            iconId = mNotification.icon;
        }

        return iconId;
    }

    private static CwAsyncTask load(
            final LoadDrawableCallback callback,
            final DrawableLoader loader,
            ExecutorService executor) {
        // doInBackground runs the loader on the executor, and onPostExecute passes its result,
        // null included, to the callback.
        CwAsyncTask task =
                new CwAsyncTask(TAG) {
                    @Override
                    protected void onPostExecute(Object result) {
                        callback.onLoad((Drawable) result);
                    }

                    @Override
                    protected Object doInBackground(Object... params) {
                        Drawable result = loader.load();
                        if (result == null) {
                            Log.w(TAG, "Failed to load resource");
                        }
                        return result;
                    }
                };
        // Submits with no parameters, since the loader already captures everything it needs.
        task.submitOnExecutor(executor, new Void[0]);

        return task;
    }

    /**
     * A single-method loader, so loadSmallIcon can pass a lambda where loadLargeIcon uses an
     * anonymous class.
     */
    interface DrawableLoader {
        Drawable load();
    }
}
