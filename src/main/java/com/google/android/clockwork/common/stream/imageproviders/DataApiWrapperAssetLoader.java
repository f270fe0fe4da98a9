/*
 * Turns up to four Data API assets of one remote stream item into bitmaps, but only when a
 * blockAndLoad method is called. Each of those methods passes its asset to loadAsset, which reads
 * the bytes synchronously. loadBitmap then decodes and downscales them, and both record size or
 * failure metrics on the shared event logger. A null asset means that image is absent: its has
 * method returns false and its load method returns null.
 */
package com.google.android.clockwork.common.stream.imageproviders;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$GettableAsset;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamItemImageLoader;
import com.google.common.math.IntMath;

import java.io.IOException;
import java.math.RoundingMode;

/**
 * Loads image assets of a remote stream item and blocks until the bitmap is loaded when asked.
 */
public final class DataApiWrapperAssetLoader implements StreamItemImageLoader {
    private static final String TAG = "WrapperAssetLoader";

    private final DataApiReader$GettableAsset backgroundAsset;
    private final DataApiReader$GettableAsset bigPictureAsset;
    private final DataApiReader$GettableAsset largeIconAsset;
    private final DataApiReader$GettableAsset smallIconAsset;

    /**
     * Passed through unchanged and may be null, since this loader computes no color of its own.
     */
    private final Integer iconDominantColor;

    private final RemoteStreamItemId remoteItemId;
    private final CwEventLogger cwLogger;

    public DataApiWrapperAssetLoader(final RemoteStreamItemId remoteStreamItemId,
                                     final DataApiReader$GettableAsset backgroundAsset,
                                     final DataApiReader$GettableAsset bigPictureAsset,
                                     final DataApiReader$GettableAsset largeIconAsset,
                                     final DataApiReader$GettableAsset smallIconAsset,
                                     final Integer iconDominantColor,
                                     final CwEventLogger cwLogger) {
        remoteItemId = remoteStreamItemId;
        this.backgroundAsset = backgroundAsset;
        this.bigPictureAsset = bigPictureAsset;
        this.largeIconAsset = largeIconAsset;
        this.smallIconAsset = smallIconAsset;
        this.iconDominantColor = iconDominantColor;
        this.cwLogger = cwLogger;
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

    @Override
    public boolean isSmallIconTintable() {
        // Small icons from this loader are reported as tintable whatever the asset holds.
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
     * Returns null both when the asset is absent and when reading its bytes throws IOException, so
     * callers cannot tell the two cases apart by the result. Only the IOException case is logged
     * with the item id and counted.
     */
    private Bitmap loadAsset(final DataApiReader$GettableAsset gettableAsset) {
        Bitmap bitmap = null;
        if (gettableAsset != null) {
            try {
                bitmap = loadBitmap(gettableAsset.get(), cwLogger);
            } catch (IOException ex) {
                Log.w(TAG, "Exception loading asset for remote item " + remoteItemId, ex);
                cwLogger.incrementCounter(Counter.WEAR_HOME_STREAM_ASSET_ICON_LOAD_FAIL);
            }
        }
        return bitmap;
    }

    private static Bitmap loadBitmap(final byte[] bytes, final CwEventLogger cwLogger) {
        Bitmap bitmap = null;
        Bitmap rawBitmap = null;
        try {
            // A decode failure shows up either as a null return or as IllegalStateException, and
            // both leave rawBitmap null so the method returns null.
            rawBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (final IllegalStateException ex) {
            Log.e(TAG, "Failed to load asset", ex);
        }
        if (rawBitmap != null) {
            final int byteCount = rawBitmap.getByteCount();
            // Records the decoded size as a power-of-two bucket, floor(log2(byteCount)). For
            // example, 409,600 bytes falls in bucket 18 because 2^18 = 262,144 ≤ 409,600 < 2^19.
            cwLogger.incrementHistogram(
                    HistogramCounter.WEAR_STREAM_ASSET_SIZE,
                    IntMath.log2(byteCount, RoundingMode.FLOOR), 1 /* Count */);
            // Scaling happens after the size is recorded, so the histogram reflects the decoded
            // size, not the scaled one.
            bitmap = CalendarFilter.scaleBitmap(rawBitmap, 320/* maxWidthPx */, 320/* maxHeightPx */);
            // When scaling produced a new bitmap, the decoded one is no longer referenced and is
            // recycled to release its pixel memory. When scaling returned the same object,
            // recycling it would ruin the bitmap being returned.
            if (rawBitmap != bitmap) {
                rawBitmap.recycle();
            }
        }
        return bitmap;
    }

    @Override
    public void dump(final IndentingPrintWriter iwriter) {
        // Lists only the assets that are present, then ends with a line break that separates this
        // entry from the next dump output.
        iwriter.println("asset-based image provider");
        if (backgroundAsset != null) {
            iwriter.printPair("background", backgroundAsset);
        }
        if (bigPictureAsset != null) {
            iwriter.printPair("bigPicture", bigPictureAsset);
        }
        if (largeIconAsset != null) {
            iwriter.printPair("largeIcon", largeIconAsset);
        }
        if (smallIconAsset != null) {
            iwriter.printPair("smallIcon", smallIconAsset);
        }
        iwriter.print("\n");
    }
}
