/*
 * Turns DataApi assets attached to a remote stream item into bitmaps and images on demand. Each
 * blocking load goes through one helper. It reads the asset bytes, decodes them, records the
 * decoded size in a histogram and scales the result. It returns null for a missing asset or a
 * failed read or decode. The big picture can also be exposed as a pipe-backed file descriptor
 * built on a supplied executor. The presence checks only test whether the matching asset reference
 * is non-null, so they do not promise that a later load succeeds.
 */
package com.google.android.clockwork.home.tmp.common.stream.imageproviders;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader$GettableAsset;
import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.libraries.wear.wcs.contract.graphic.CwImage;
import com.google.android.libraries.wear.wcs.contract.notification.RemoteStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;
import com.google.common.collect.ImmutableSet;
import com.google.common.math.IntMath;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.IOException;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.util.Map;

import unnamed.IndentingPrinter;

/**
 * {@code StreamItemImageLoader} for blob assets fetched from DataApi.
 *
 * <p>Loading an image blocks while the asset data is read, after which the bitmap is scaled down.
 * {@link #hasAppIcon} and friends can be used to determine whether an asset is present.
 */
public final class DataApiWrapperAssetLoader implements StreamItemImageLoader {
private final DataApiReader$GettableAsset appIconAsset;

private final DataApiReader$GettableAsset bigPictureAsset;

private final CwEventLogger cwLogger;

/**
 * Returned as given by getIconDominantColor; this class never computes it.
 */
private final Integer iconDominantColor;

private final DataApiReader$GettableAsset largeIconAsset;

private final RemoteStreamItemId remoteItemId;

private final DataApiReader$GettableAsset smallIconAsset;

/**
 * Keyed by the names returned from getSupplementalBitmapKeys; a key absent here loads as null.
 */
private final Map<String, DataApiReader$GettableAsset> supplementalAssets;

public DataApiWrapperAssetLoader(
        RemoteStreamItemId remoteItemId,
        DataApiReader$GettableAsset bigPictureAsset,
        DataApiReader$GettableAsset largeIconAsset,
        DataApiReader$GettableAsset smallIconAsset,
        DataApiReader$GettableAsset appIconAsset,
        Integer iconDominantColor,
        Map<String, DataApiReader$GettableAsset> supplementalAssets,
        CwEventLogger cwLogger) {
    this.remoteItemId = remoteItemId;
    this.bigPictureAsset = bigPictureAsset;
    this.largeIconAsset = largeIconAsset;
    this.smallIconAsset = smallIconAsset;
    this.appIconAsset = appIconAsset;
    this.iconDominantColor = iconDominantColor;
    this.supplementalAssets = supplementalAssets;
    this.cwLogger = cwLogger;
}

/**
 * Failures are handled by stage. An IOException from reading the asset is logged with the remote
 * item id and counted as an icon load failure. A decode that throws IllegalStateException is
 * logged, and one that yields no bitmap returns null; neither is counted.
 */
private final Bitmap loadAsset(DataApiReader$GettableAsset asset) {
    Bitmap b;
    if (asset == null) {
        return null;
    }

    try {
        byte[] bytes = asset.get();
        CwEventLogger cwLogger = this.cwLogger;
        try {
            b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalStateException e) {
            Log.e("WrapperAssetLoader", "Failed to load asset", e);
            b = null;
        }
        if (b == null) {
            return null;
        }
        // Buckets by the floor of log2 of the decoded byte count, taken before scaling. For
        // example, a 1,048,576-byte bitmap and a 1,500,000-byte bitmap both land in bucket 20.
        cwLogger.incrementHistogram(
                HistogramCounter.WEAR_STREAM_ASSET_SIZE,
                IntMath.log2(b.getByteCount(), RoundingMode.FLOOR), 1);
        Bitmap scaledBitmap = CalendarFilter.scaleBitmap(b, 320, 320);
        // The scaler may hand back the input itself. Only when it returns a distinct bitmap is the
        // decoded original recycled, since that original is no longer returned.
        if (b != scaledBitmap) {
            b.recycle();
        }
        return scaledBitmap;
    } catch (IOException e) {
        String valueOf = String.valueOf(this.remoteItemId);
        Log.w(
                "WrapperAssetLoader",
                new StringBuilder(String.valueOf(valueOf).length() + 40)
                        .append("Exception loading asset for remote item ")
                        .append(valueOf)
                        .toString(),
                e);
        this.cwLogger.incrementCounter(Counter.WEAR_HOME_STREAM_ASSET_ICON_LOAD_FAIL);
        return null;
    }
}

@Override
public final void dump(IndentingPrinter ipw) {
    // Lists only the big picture, large icon and small icon assets that are present; the app icon
    // and supplemental assets are not printed.
    ipw.println("asset-based image provider");
    if (this.bigPictureAsset != null) {
        ipw.printKeyValue("bigPicture", this.bigPictureAsset);
    }
    if (this.largeIconAsset != null) {
        ipw.printKeyValue("largeIcon", this.largeIconAsset);
    }
    if (this.smallIconAsset != null) {
        ipw.printKeyValue("smallIcon", this.smallIconAsset);
    }
    ipw.newline();
}

@Override
public final Bitmap blockAndLoadAppIcon() {
    return loadAsset(this.appIconAsset);
}

@Override
public final CwImage blockAndLoadBigPicture() {
    return toImage(loadAsset(this.bigPictureAsset));
}

@Override
public final CwImage blockAndLoadLargeIcon() {
    return toImage(loadAsset(this.largeIconAsset));
}

@Override
public final CwImage blockAndLoadSmallIcon() {
    return toImage(loadAsset(this.smallIconAsset));
}

/** A loaded bitmap as an image; a failed load stays null. */
private static CwImage toImage(Bitmap bitmap) {
    return bitmap == null ? null : CwImage.createWithBitmap(bitmap);
}

/**
 * Fixed answers for every asset-backed item: big pictures are never animated, and small icons are
 * always reported as tintable.
 */
@Override
public final boolean hasAnimatedBigPicture() {
    return false;
}

/**
 * Reads the big picture asset on the task executor and hands its bytes over through a pipe, whose
 * read side is the opened asset; null when there is no big picture.
 */
@Override
public final ListenableFuture openBigPictureAsset(ListeningExecutorService taskExecutor) {
    // Without a big picture, this completes at once with null and does not use the executor.
    if (this.bigPictureAsset == null) {
        return Futures.immediateFuture(null);
    }
    return taskExecutor.submit(() -> {
        // Reads the whole asset up front so the descriptor can declare its exact length.
        byte[] bytes = this.bigPictureAsset.get();
        ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
        // Written by another task, so a reader can drain the pipe while it fills.
        taskExecutor.execute(() -> {
            // AutoCloseOutputStream closes the write end after the bytes are written, which lets
            // the reader see end of stream.
            try (OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1])) {
                out.write(bytes);
            } catch (IOException e) {
                Log.w("WrapperAssetLoader", "Failed to write the big picture asset", e);
            }
        });
        // Starts at offset 0 and spans bytes.length, the full asset.
        return new AssetFileDescriptor(pipe[0], 0, bytes.length);
    });
}

@Override
public final Bitmap blockAndLoadSupplementalBitmap(String key) {
    return loadAsset(this.supplementalAssets.get(key));
}

@Override
public final Integer getIconDominantColor() {
    return this.iconDominantColor;
}

@Override
public final ImmutableSet getSupplementalBitmapKeys() {
    // A copy, so later changes to the map do not alter the returned set.
    return ImmutableSet.copyOf(this.supplementalAssets.keySet());
}

@Override
public final boolean hasAppIcon() {
    return this.appIconAsset != null;
}

@Override
public final boolean hasBigPicture() {
    return this.bigPictureAsset != null;
}

@Override
public final boolean hasLargeIcon() {
    return this.largeIconAsset != null;
}

@Override
public final boolean isSmallIconTintable() {
    return true;
}
}
