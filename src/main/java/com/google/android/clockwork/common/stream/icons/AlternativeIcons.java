/*
 * Resolves a notification icon either from a bitmap stored in a Bundle or from a drawable resource
 * in another package. It can do this synchronously, or through a background task backed by the
 * shared bitmap cache. Both paths prefer the bundle bitmap and fall back to the resource only when
 * the bundle lacks one and the resource id is nonzero. An instance also serves as a result
 * callback that reloads a DismissalManager's records from a fetched buffer of data items.
 */
package com.google.android.clockwork.common.stream.icons;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.LoadDrawableCallback;
import com.google.android.clockwork.common.stream.bitmapcache.StreamBitmapCache;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalManager;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;

import java.util.Iterator;

public final class AlternativeIcons implements ResultCallback {
    private final DismissalManager dismissalManager;

    /**
     * Unlike the async path, this catches only NameNotFoundException, so other resource errors
     * reach the caller, and it does not use the bitmap cache.
     */
    public static Drawable loadIconDrawable(Context context, String iconPackage, int iconRes, Bundle iconBundle, String iconBundleKey) {
        Bitmap bitmap;
        if (iconBundle != null && (bitmap = (Bitmap) iconBundle.getParcelable(iconBundleKey)) != null) {
            return new BitmapDrawable(context.getResources(), bitmap);
        }
        if (iconRes != 0) {
            try {
                return context.createPackageContext(iconPackage, 0).getResources().getDrawable(iconRes);
            } catch (PackageManager.NameNotFoundException e) {
                String str = String.valueOf(iconPackage);
                Log.w("AlternativeIcons", str.length() != 0 ? "Could not get package context for ".concat(str) : new String("Could not get package context for "));
                return null;
            }
        }
        return null;
    }

    /**
     * The callback may run before this returns. On a bundle hit, a cache hit or a zero resource
     * id, it is called at once and null is returned. Only a cache miss returns the submitted task.
     */
    public static CwAsyncTask loadIconDrawableAsync(Context context, String iconPackage, int iconRes, Bundle iconBundle, String iconBundleKey, LoadDrawableCallback callback) {
        if (iconBundle != null) {
            Bitmap intlBitmap = (Bitmap) iconBundle.getParcelable(iconBundleKey);
            if (intlBitmap != null) {
                callback.onLoad(new BitmapDrawable(context.getResources(), intlBitmap));
                return null;
            }
        }
        if (iconRes != 0) {
            // Cache key has the form "<package>:<resource id>"
            String cacheKey = new StringBuilder(String.valueOf(iconPackage).length() + 12).append(iconPackage).append(":").append(iconRes).toString();
            StreamBitmapCache cache = (StreamBitmapCache) StreamBitmapCache.SUPPLIER.get(context);
            Bitmap resBitmap = (Bitmap) cache.getCachedValue(cacheKey);
            if (resBitmap != null) {
                callback.onLoad(new BitmapDrawable(context.getResources(), resBitmap));
                return null;
            }
            AlternativeIcons$1 task = new AlternativeIcons$1("AlternativeIcons", context, iconPackage, iconRes, callback, cache, cacheKey);
            task.submitBackground(new Void[0]);
            return task;
        }
        callback.onLoad(null);
        return null;
    }

    public AlternativeIcons(DismissalManager dismissalManager) {
        this.dismissalManager = dismissalManager;
    }

    @Override // com.google.android.gms.common.api.ResultCallback
    public void onResult(Result result) {
        DataItemBuffer dataItemBuffer = (DataItemBuffer) result;
        DismissalManager manager = this.dismissalManager;
        // On success the records are rebuilt from scratch under the manager's lock, so other code
        // holding that lock never sees a half-filled map. On failure the previous records stay and
        // the status is logged.
        if (dataItemBuffer.mStatus.isSuccess()) {
            synchronized (manager.lock) {
                manager.packageNameToDismissalRecords.clear();
                Iterator iterator = dataItemBuffer.iterator();
                while (iterator.hasNext()) {
                    manager.updateCache((DataItem) iterator.next());
                }
            }
        } else {
            String status = String.valueOf(dataItemBuffer.mStatus);
            Log.e("DismissalManager", new StringBuilder(status.length() + 37).append("Error fetching dismissal data items: ").append(status).toString());
        }
        // The buffer is released after either branch.
        dataItemBuffer.release();
    }
}
