/*
 * Serves stream item images from Android resource ids instead of notification data. Blocking loads
 * decode Bitmaps through the process-wide StreamBitmapCache, keyed by resource id. Asynchronous
 * loads fetch Drawables in a CwAsyncTask and report to a callback. A resource id of 0 means "no
 * image" throughout.
 */
package com.google.android.clockwork.stream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.LoadDrawableCallback;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItemImageProvider;

public final class ResourceBasedStreamItemImageProvider implements StreamItemImageProvider {
    public final StreamBitmapCache mCache;

    public final Context mContext;

    public final int mBackgroundRes;

    public final int mBigPictureRes;

    public final int mLargeIconRes;

    public final int mSmallIconRes;

    public boolean mSmallIconTintable;

    /**
     * Only the large and small icons can be supplied; background and big picture are fixed at 0,
     * which matches hasBackground and hasBigPicture returning false.
     */
    @Deprecated
    ResourceBasedStreamItemImageProvider(Context context, int largeIconRes, int smallIconRes) {
        mContext = context;
        mBackgroundRes = 0;
        mBigPictureRes = 0;
        mLargeIconRes = largeIconRes;
        mSmallIconRes = smallIconRes;
        // Every instance shares the one cache created lazily by SUPPLIER, so bitmaps decoded for
        // one item are reused by others with the same resource id.
        mCache = (StreamBitmapCache) StreamBitmapCache.SUPPLIER.get();
        mSmallIconTintable = true;
    }

    @Override
    public boolean isNull() {
        return false;
    }

    @Override
    public boolean hasBackground() {
        return false;
    }

    @Override
    public Bitmap blockAndLoadBackground() {
        return blockAndLoadResource(mBackgroundRes);
    }

    @Override
    public boolean hasBigPicture() {
        return false;
    }

    @Override
    public Bitmap blockAndLoadBigPicture() {
        return blockAndLoadResource(mBigPictureRes);
    }

    @Override
    public boolean hasLargeIcon() {
        // Unlike background and big picture, the large icon is reported present whenever a nonzero
        // id was given.
        return mLargeIconRes != 0;
    }

    @Override
    public Bitmap blockAndLoadLargeIcon() {
        return blockAndLoadResource(mLargeIconRes);
    }

    @Override
    public void dump(IndentingPrintWriter ipw) {
        ipw.println("resource-based image provider");
        // Ids of 0 are skipped, so an item with no icons prints only the header line.
        if (mLargeIconRes != 0) {
            ipw.printPair("largeIcon", mLargeIconRes);
        }
        if (mSmallIconRes != 0) {
            ipw.printPair("smallIcon", mSmallIconRes);
        }
    }

    /**
     * The cache key is the boxed Integer, so equal ids always share an entry. Fetching goes
     * through get, which creates the per-key holder and runs the loader at most once per holder;
     * BitmapLoader sizes the result by its byte count for eviction.
     */
    private Bitmap blockAndLoadResource(final int resId) {
        // This fast path takes only the cache lock. It returns null both when the id is not cached
        // and when its holder exists but has not yet stored a value, in which case get below waits
        // on that holder.
        Bitmap value = (Bitmap)mCache.getCachedValue(resId);
        if (value == null) {
            value = (Bitmap)mCache.get(Integer.valueOf(resId), new StreamBitmapCache.BitmapLoader() {
                    @Override
                    public Object load() {
                        return BitmapFactory.decodeResource(mContext.getResources(), resId);
                    }
                });
        }
        return value;
    }

    @Override
    public Drawable blockAndLoadSmallIconDrawable(Context appContext) {
        // Small icons from resources are only offered asynchronously through loadSmallIcon; the
        // blocking form is rejected outright.
        throw new UnsupportedOperationException(
                "Blocking small-icon load is for notification-backed items only");
    }

    @Override
    public boolean isSmallIconTintable() {
        return mSmallIconTintable;
    }

    @Override
    public CwAsyncTask loadBackground(final Context uiContext,
            final LoadDrawableCallback callback) {
        return loadResourceAsync(uiContext, callback, mBackgroundRes);
    }

    @Override
    public CwAsyncTask loadBigPicture(final Context uiContext,
            final LoadDrawableCallback callback) {
        return loadResourceAsync(uiContext, callback, mBigPictureRes);
    }

    @Override
    public CwAsyncTask loadLargeIcon(final Context uiContext,
            final LoadDrawableCallback callback) {
        return loadResourceAsync(uiContext, callback, mLargeIconRes);
    }

    @Override
    public CwAsyncTask loadSmallIcon(final Context uiContext,
            final LoadDrawableCallback callback) {
        return loadResourceAsync(uiContext, callback, mSmallIconRes);
    }

    @Override
    public Integer getIconDominantColor() {
        return null;
    }

    private static CwAsyncTask loadResourceAsync(final Context uiContext,
            final LoadDrawableCallback callback, final int resource) {
        // With no resource the callback gets null at once, on the calling thread, and no task is
        // returned.
        if (resource == 0) {
            callback.onLoad(null);
            return null;
        } else {
            CwAsyncTask<Void, Void, Drawable> loader =
                    new CwAsyncTask<Void, Void, Drawable>("loadSmallIcon") {
                        @Override
                        protected Drawable doInBackground(final Void[] params) {
                            return uiContext.getResources().getDrawable(resource);
                        }

                        @Override
                        protected void onPostExecute(final Drawable drawable) {
                            callback.onLoad(drawable);
                        }
                    };
            // Drawable lookup happens in doInBackground; the callback receives the result only in
            // onPostExecute, so callers must not expect it before this method returns.
            loader.submitBackground(new Void[0]);
            return loader;
        }
    }
}
