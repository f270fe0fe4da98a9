/*
 * Supplies a stream item's background, big picture, large icon and small icon by decoding wearable
 * data Assets into Bitmaps. Blocking loads check StreamBitmapCache first and, on a miss, hand the
 * cache an AssetBitmapLoader that reads the asset through the shared wearable client on the
 * calling thread. Asynchronous loads answer at once on the caller's thread when the asset is null
 * or already cached; otherwise they run the blocking load on a background CwAsyncTask and deliver
 * a BitmapDrawable, or null, to the callback in onPostExecute. The small icon can only be loaded
 * asynchronously.
 */
package com.google.android.clockwork.stream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.LoadDrawableCallback;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItemImageProvider;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.utils.AssetUtil;
import com.google.android.gms.wearable.Asset;

/**
 * StreamItemImageProvider that is backed by assets (DataItem references).
 */
public final class AssetBasedStreamItemImageProvider implements StreamItemImageProvider {
    public final Asset mBackgroundAsset;
    public final Asset mBigPictureAsset;
    public final Asset mLargeIconAsset;
    public final Asset mSmallIconAsset;

    /**
     * Stays null unless other code assigns it, and getIconDominantColor returns it unchanged.
     */
    public Integer mIconDominantColor;
    /**
     * Obtained from the supplier when the provider is constructed; every load in this class reads
     * through it, keyed by the Asset.
     */
    public final StreamBitmapCache mCache = (StreamBitmapCache) StreamBitmapCache.SUPPLIER.get();

    @Deprecated
    public AssetBasedStreamItemImageProvider(
            Asset background, Asset bigPicture, Asset largeIcon, Asset smallIcon) {
        this.mBackgroundAsset = background;
        this.mBigPictureAsset = bigPicture;
        this.mLargeIconAsset = largeIcon;
        this.mSmallIconAsset = smallIcon;
    }

    @Override
    public boolean isNull() {
        // An asset-backed provider counts as a real provider even when all four assets are null.
        return false;
    }

    @Override
    public boolean hasBackground() {
        return mBackgroundAsset != null;
    }

    /**
     * @return the provided background asset in bitmap form, or {@code null} if no asset was
     * provided or it couldn't be loaded.
     */
    @Override
    public Bitmap blockAndLoadBackground() {
        return mBackgroundAsset == null ? null : blockAndLoadAsset(mBackgroundAsset);
    }

    @Override
    public boolean hasBigPicture() {
        return mBigPictureAsset != null;
    }

    @Override
    public Bitmap blockAndLoadBigPicture() {
        // No null check is needed here because blockAndLoadAsset returns null for a null asset.
        return blockAndLoadAsset(mBigPictureAsset);
    }

    @Override
    public boolean hasLargeIcon() {
        return mLargeIconAsset != null;
    }

    @Override
    public Bitmap blockAndLoadLargeIcon() {
        return blockAndLoadAsset(mLargeIconAsset);
    }

    @Override
    public boolean isSmallIconTintable() {
        // Always true, so callers may tint the small icon loaded from an asset.
        return true;
    }

    @Override
    public Drawable blockAndLoadSmallIconDrawable(Context context) {
        // Asset-backed callers must use loadSmallIcon instead, which loads asynchronously.
        throw new UnsupportedOperationException(
                "Blocking small-icon load is for notification-backed items only");
    }

    @Override
    public CwAsyncTask loadSmallIcon(final Context context, final LoadDrawableCallback callback) {
        return loadAssetAsync(context, callback, mSmallIconAsset);
    }

    @Override
    public CwAsyncTask loadLargeIcon(final Context context, final LoadDrawableCallback callback) {
        return loadAssetAsync(context, callback, mLargeIconAsset);
    }

    @Override
    public CwAsyncTask loadBigPicture(final Context context, final LoadDrawableCallback callback) {
        return loadAssetAsync(context, callback, mBigPictureAsset);
    }

    @Override
    public CwAsyncTask loadBackground(final Context context, final LoadDrawableCallback callback) {
        return loadAssetAsync(context, callback, mBackgroundAsset);
    }

    @Override
    public Integer getIconDominantColor() {
        return mIconDominantColor;
    }

    @Override
    public void dump(IndentingPrintWriter writer) {
        writer.println("asset-based image provider");

        if (mBackgroundAsset != null) {
            writer.printPair("background", mBackgroundAsset);
        }
        if (mBigPictureAsset != null) {
            writer.printPair("bigPicture", mBigPictureAsset);
        }
        if (mLargeIconAsset != null) {
            writer.printPair("largeIcon", mLargeIconAsset);
        }
        if (mSmallIconAsset != null) {
            writer.printPair("smallIcon", mSmallIconAsset);
        }
    }

    /**
     * Blocks on asset I/O when the cache misses, so it belongs off the main thread. It returns
     * null for a null asset or when loading yields no bitmap. The cheap getCachedValue check runs
     * first so that a hit never builds a loader.
     */
    final Bitmap blockAndLoadAsset(Asset asset) {
        Bitmap result = null;
        if (asset != null) {
            result = (Bitmap) mCache.getCachedValue(asset);
            if (result == null) {
                result = (Bitmap) mCache.get(asset, new AssetBitmapLoader(asset));
            }
        }
        return result;
    }

    private CwAsyncTask loadAssetAsync(Context context, LoadDrawableCallback callback,
            Asset assetRef) {
        // For a null asset the callback fires synchronously with null, and no task is returned, so
        // callers must accept a null return.
        if (assetRef == null) {
            callback.onLoad(null);
            return null;
        } else {
            Bitmap cachedValue = (Bitmap) mCache.getCachedValue(assetRef);
            // On a cache hit the callback also fires before this method returns, and the result is
            // again null.
            if (cachedValue != null) {
                String valueOf = String.valueOf(cachedValue);
                Log.d("AssetImageProvider", new StringBuilder(24 + String.valueOf(valueOf).length()).append("Returning cached result ").append(valueOf).toString());
                callback.onLoad(new BitmapDrawable(context.getResources(), cachedValue));
                return null;
            } else {
                // doInBackground runs the blocking, cache-filling load off the caller's thread;
                // onPostExecute then passes the result to the callback.
                final CwAsyncTask loadTask = new CwAsyncTask("AssetBasedStreamItemImageProvider") {
                    @Override
                    protected Object doInBackground(Object[] voids) {
                        String valueOf = String.valueOf(assetRef);
                        Log.d("AssetImageProvider", new StringBuilder(20 + String.valueOf(valueOf).length()).append("Loading image asset ").append(valueOf).toString());
                        return blockAndLoadAsset(assetRef);
                    }

                    @Override
                    protected void onPostExecute(Object object) {
                        Bitmap bitmap = (Bitmap) object;
                        if (bitmap == null) {
                            Log.d("AssetImageProvider", "Loaded result NULL");
                            callback.onLoad(null);
                            return;
                        }
                        String valueOf = String.valueOf(bitmap);
                        Log.d("AssetImageProvider", new StringBuilder(14 + String.valueOf(valueOf).length()).append("Loaded result ").append(valueOf).toString());
                        callback.onLoad(new BitmapDrawable(context.getResources(), bitmap));
                    }
                };
                // Started before it is returned, so the caller receives a task that is already
                // running.
                loadTask.submitBackground(new Void[0]);
                return loadTask;
            }
        }
    }

    /**
     * Simple {@code Loader<Bitmap>} implementation which loads synchronously the provided
     * {@code Asset}.
     */
    static final class AssetBitmapLoader extends StreamBitmapCache.BitmapLoader {
        public final Asset mAsset;

        AssetBitmapLoader(Asset asset) {
            mAsset = asset;
        }

        @Override
        public Object load() {
            // Reads the asset synchronously through the shared wearable client; the surrounding
            // cache decides when this runs.
            return AssetUtil.loadBitmapFromAsset(WearableHost.getSharedClient(), mAsset);
        }
    }
}
