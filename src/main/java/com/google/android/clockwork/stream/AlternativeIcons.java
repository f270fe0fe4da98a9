/*
 * Loads an icon drawable, preferring a Bitmap stored under a key in a Bundle of alternative icons
 * and otherwise a drawable resource from the named package. loadIconDrawable does this on the
 * calling thread. loadIconDrawableAsync answers at once when the bundle holds a bitmap or the
 * resource id is 0. Otherwise it reports any bitmap cached in the shared StreamBitmapCache and
 * still loads the resource in a background task, caching what it gets.
 */
package com.google.android.clockwork.stream;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.LoadDrawableCallback;

public final class AlternativeIcons {
    public static Drawable loadIconDrawable(Context context, String packageName, int iconResId, Bundle altIcons, String altIconKey) {
        // A bundle entry wins over the resource id; a missing key or a null bundle falls through.
        if (altIcons != null) {
            Bitmap iconBitmap = (Bitmap) altIcons.getParcelable(altIconKey);
            if (iconBitmap != null) {
                return new BitmapDrawable(context.getResources(), iconBitmap);
            }
        }
        // A resource id of 0 means no resource, so the method returns null.
        if (iconResId != 0) {
            try {
                // A package context with flags 0 is used only to reach the other package's
                // resources.
                return context.createPackageContext(packageName, 0).getResources().getDrawable(iconResId);
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("AlternativeIcons", "Could not get package context for ".concat(String.valueOf(packageName)));
            }
        }
        return null;
    }

    public static CwAsyncTask loadIconDrawableAsync(final Context context, final String packageName, final int iconResId, Bundle altIcons, String altIconKey, final LoadDrawableCallback callback) {
        if (altIcons != null) {
            Bitmap iconBitmap = (Bitmap) altIcons.getParcelable(altIconKey);
            if (iconBitmap != null) {
                callback.onLoad(new BitmapDrawable(context.getResources(), iconBitmap));
                return null;
            }
        }
        if (iconResId == 0) {
            callback.onLoad(null);
            return null;
        }
        // The key joins the package and the resource id, so package "a.b" with id 5 gives "a.b:5".
        final String cacheKey = packageName + ":" + iconResId;
        String str = "AlternativeIcons";
        final StreamBitmapCache streamBitmapCache = (StreamBitmapCache) StreamBitmapCache.SUPPLIER.get();
        Bitmap cachedBitmap = (Bitmap) streamBitmapCache.getCachedValue(cacheKey);
        // A cache hit is delivered right away, but the load below still runs, so the callback can
        // be called twice: once with the cached bitmap and again with the fresh drawable.
        if (cachedBitmap != null) {
            callback.onLoad(new BitmapDrawable(context.getResources(), cachedBitmap));
        }
        CwAsyncTask anonymousClass1 = new CwAsyncTask(str) {
            @Override
            protected final void onPostExecute(Object obj) {
                Drawable drawable = (Drawable) obj;
                callback.onLoad(drawable);
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    // Only BitmapDrawable results are cached, weighted by their byte count; null
                    // or other drawable types go to the callback but are never cached.
                    streamBitmapCache.put(cacheKey, bitmap, bitmap.getByteCount());
                }
            }

            @Override
            protected final Object doInBackground(Object[] paramsObjects) {
                Drawable drawable = null;
                try {
                    drawable = context.createPackageContext(packageName, 0).getResources().getDrawable(iconResId);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.w("AlternativeIcons", "Could not get package context for ".concat(String.valueOf(packageName)));
                } catch (Exception e2) {
                    Log.w("AlternativeIcons", "failed to load resource", e2);
                }
                return drawable;
            }
        };
        // Returns the submitted task; the early branches above return null instead.
        anonymousClass1.submitBackground(new Void[0]);
        return anonymousClass1;
    }
}
