/*
 * Serves a stream item's background, big picture, large icon and small icon as bitmaps decoded
 * from Wearable data assets, and reports which of them exist. Each blocking load goes through
 * loadAsset, which wraps the asset, asks the Data API for a file descriptor through the shared
 * client and waits for it, decodes the stream, logs the decoded size to a histogram and passes the
 * result to the 320x320 scaler. A null asset, a failed descriptor request or an
 * IllegalStateException each yield a null bitmap. Fields are set once in the constructor and never
 * changed.
 */
package com.google.android.clockwork.common.stream.imageproviders;

import com.google.android.gms.wearable.Wearable;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamItemImageLoader;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataApi;
import com.google.common.io.Closeables;
import com.google.common.math.IntMath;

import java.io.InputStream;
import java.math.RoundingMode;

/**
 * Loads stream item images from Wearable data assets.
 */
public final class AssetLoader
        implements StreamItemImageLoader
{
    /**
     * Any of the four assets may be null; the matching has method then returns false and the
     * matching load returns null.
     */
    private final Asset backgroundAsset;
    private final Asset bigPictureAsset;
    private final RemoteStreamItemId remoteItemId;
    private final Asset largeIconAsset;
    private final Asset smallIconAsset;
    /**
     * Handed back unchanged by getIconDominantColor and may be null.
     */
    private final Integer iconDominantColor;
    private final CwEventLogger logger;

    public AssetLoader(RemoteStreamItemId remoteItemId, Asset backgroundAsset,
            Asset bigPictureAsset, Asset largeIconAsset, Asset smallIconAsset,
            Integer numIconDominantColor, CwEventLogger logger)
    {
        this.remoteItemId = remoteItemId;
        this.backgroundAsset = backgroundAsset;
        this.bigPictureAsset = bigPictureAsset;
        this.largeIconAsset = largeIconAsset;
        this.smallIconAsset = smallIconAsset;
        this.iconDominantColor = numIconDominantColor;
        this.logger = logger;
    }

    @Override
    public boolean hasBackground() {
        return backgroundAsset != null;
    }

    @Override
    public Bitmap blockAndLoadBackground() {
        return loadAsset(backgroundAsset);
    }

    @Override
    public boolean hasBigPicture() {
        return bigPictureAsset != null;
    }
    @Override
    public Bitmap blockAndLoadBigPicture() {
        return loadAsset(bigPictureAsset);
    }

    @Override
    public boolean hasLargeIcon() {
        return largeIconAsset != null;
    }
    @Override
    public Bitmap blockAndLoadLargeIcon() {
        return loadAsset(largeIconAsset);
    }

    /**
     * Reports the small icon as tintable whatever its asset holds.
     */
    @Override
    public boolean isSmallIconTintable() {
        return true;
    }
    @Override
    public Bitmap blockAndLoadSmallIcon() {
        return loadAsset(smallIconAsset);
    }

    @Override
    public Integer getIconDominantColor() {
        return iconDominantColor;
    }

    /**
     * Returns null without calling the Data API when the asset is null. Other RuntimeExceptions
     * from loading are rethrown with the remote item id in the message, so a failure can be traced
     * to its item.
     */
    private Bitmap loadAsset(Asset asset) {
        Bitmap b;
        try {
            b = asset == null ? null
                    : loadBitmapFromStream(new AssetLoader$InputStreamOpener(asset), logger);
        } catch (RuntimeException e) {
            throw new RuntimeException(
                    "Exception loading asset for remote item " + remoteItemId, e);
        }
        return b;
    }

    private static Bitmap loadBitmapFromStream(AssetLoader$InputStreamOpener stream, CwEventLogger logger) {
        Bitmap originalBitmap = null;
        InputStream assetInputStream;

        try {
            assetInputStream = null;
            Asset asset = stream.mAsset;
            // await blocks the calling thread until the descriptor request completes, which is why
            // every public load is a blocking call.
            DataApi.GetFdForAssetResult getFdResult = (DataApi.GetFdForAssetResult) Wearable.DataApi.getFdForAsset(
                    WearableHost.getSharedClient(), asset).await();
            // On a failed status the stream stays null and is still handed to loadStreamToBitmap,
            // which decodes and closes it.
            if (getFdResult.mStatus.isSuccess()) {
              assetInputStream = getFdResult.getInputStream();
            } else {
              Log.e("AssetLoader", "Failed to load asset: " + getFdResult.mStatus);
            }
            originalBitmap = loadStreamToBitmap(assetInputStream);
        } catch (IllegalStateException e) {
            Log.e("AssetLoader", "Failed to load asset", e);
        }

        Bitmap finalBitmap = null;
        // Null when the asset could not be opened or decoded; nothing is then logged, scaled or
        // recycled.
        if (originalBitmap != null) {
            // Fit originalBitmap into 320x320.
            logger.incrementHistogram(HistogramCounter.WEAR_STREAM_ASSET_SIZE, IntMath.log2(
                originalBitmap.getByteCount(), RoundingMode.FLOOR), 1);
            finalBitmap = CalendarFilter.scaleBitmap(originalBitmap, 320, 320);

            // The scaler may return the same instance; only a distinct copy lets the original be
            // recycled, otherwise the bitmap being returned would be freed.
            if (originalBitmap != finalBitmap) {
                originalBitmap.recycle();
            }
        }
        return finalBitmap;
    }

    /**
     * The stream is closed quietly in every case, even when decoding throws, so the descriptor
     * from the Data API is not left open.
     */
    private static Bitmap loadStreamToBitmap(InputStream is) {
        try {
            return BitmapFactory.decodeStream(is);
        } finally {
            Closeables.closeQuietly(is);
        }
    }

    /**
     * Writes one pair for each asset that is present, then a newline that ends this provider's
     * entry.
     */
    @Override
    public void dump(IndentingPrintWriter pw) {
        pw.println("asset-based image provider");
        if (backgroundAsset != null) {
            pw.printPair("background", backgroundAsset);
        }
        if (bigPictureAsset != null) {
            pw.printPair("bigPicture", bigPictureAsset);
        }
        if (largeIconAsset != null) {
            pw.printPair("largeIcon", largeIconAsset);
        }
        if (smallIconAsset != null) {
            pw.printPair("smallIcon", smallIconAsset);
        }
        pw.print("\n");
    }
}
