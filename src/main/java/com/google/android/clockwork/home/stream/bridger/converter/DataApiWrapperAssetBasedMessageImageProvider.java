/*
 * Serves images and readable file descriptors for messaging-style messages from Data API assets
 * kept in uriAssetMap, keyed by each message's data URI. The shown code only reads the map, so it
 * must hold Uri keys and GettableAsset values before messages are queried. Both asynchronous
 * methods look the asset up on the calling thread and return an immediate null future when nothing
 * is mapped. Otherwise they read the bytes on the given executor and resolve to null on an
 * IOException. Person queries never produce an image.
 */
package com.google.android.clockwork.home.stream.bridger.converter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.WrappedCwCallable;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$GettableAsset;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.MessageImageProvider;
import com.google.common.collect.ImmutableSet;
import com.google.common.math.IntMath;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import unnamed.IndentingPrinter;

public final class DataApiWrapperAssetBasedMessageImageProvider implements MessageImageProvider {
    /**
     * Keys are cast to Uri and values to DataApiReader$GettableAsset by the readers below, so
     * entries of any other type fail with a ClassCastException.
     */
    public final Map uriAssetMap = new HashMap();
    /**
     * Records decoded bitmap sizes in the WEAR_STREAM_ASSET_SIZE histogram.
     */
    public final CwEventLogger cwLogger;

    public DataApiWrapperAssetBasedMessageImageProvider(CwEventLogger cwEventLogger) {
        this.cwLogger = cwEventLogger;
    }

    /**
     * A plain key check, so no asset bytes are read or decoded and a mapped asset that later fails
     * to decode still counts as an image.
     */
    public final boolean messageHasImage(NotificationCompat.MessagingStyle.Message message) {
        return this.uriAssetMap.containsKey(message.getDataUri());
    }

    public final ListenableFuture getImageForMessage(Context context, ListeningExecutorService executorService, NotificationCompat.MessagingStyle.Message message) {
        final DataApiWrapperAssetBasedMessageImageProvider provider = this;
        // The lookup runs on the calling thread, so an unmapped URI costs no executor task.
        final DataApiReader$GettableAsset asset = (DataApiReader$GettableAsset) provider.uriAssetMap.get(message.getDataUri());
        if (asset == null) {
            return Futures.immediateFuture(null);
        }
        final Context imageContext = context;
        // The label names the task for WrappedCwCallable; the future resolves to a BitmapDrawable
        // or null.
        return executorService.submit(new WrappedCwCallable("DataApiWrapperAssetBasedMessageImageProvider", new Callable() {
            public final Object call() {
                try {
                    byte[] bytes = asset.get();
                    // decodeByteArray yields null for bytes that are not a decodable image, which
                    // the next check turns into a null result.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap == null) {
                        Log.w("AssetMIP", "Error decoding asset");
                        return null;
                    }
                    // The bucket is floor(log2(byteCount)): a 100x100 ARGB_8888 bitmap has 40000
                    // bytes, and 32768 ≤ 40000 < 65536 gives bucket 15.
                    provider.cwLogger.incrementHistogram(HistogramCounter.WEAR_STREAM_ASSET_SIZE, IntMath.log2(bitmap.getByteCount(), RoundingMode.FLOOR), 1);
                    // The drawable takes the caller's resources, so its density follows that
                    // context.
                    return new BitmapDrawable(imageContext.getResources(), bitmap);
                } catch (IOException e) {
                    Log.w("AssetMIP", "Error loading asset", e);
                    return null;
                }
            }
        }));
    }

    /** Only message images are mapped (by data URI), so no person has an image here. */
    public final boolean personHasImage(Person person) {
        return false;
    }

    /** A future of null: no person image is mapped. */
    public final ListenableFuture getImageForPerson(Context context, ListeningExecutorService executorService, Person person) {
        return Futures.immediateFuture(null);
    }

    /** The hash codes of the data URIs that have an image, as the interface reports them. */
    public final ImmutableSet getImageHashes() {
        ImmutableSet.Builder hashes = ImmutableSet.builder();
        for (Object uri : uriAssetMap.keySet()) {
            hashes.add(((Uri) uri).hashCode());
        }
        return hashes.build();
    }

    /**
     * Returns a future of a descriptor over the message's asset bytes, or of null when no asset is
     * mapped for the message's data URI or reading the asset fails.
     */
    public final ListenableFuture openDataAssetForMessage(Context context, NotificationCompat.MessagingStyle.Message message, ListeningExecutorService executorService) {
        final DataApiReader$GettableAsset asset = (DataApiReader$GettableAsset) uriAssetMap.get(message.getDataUri());
        if (asset == null) {
            return Futures.immediateFuture(null);
        }
        final Context assetContext = context;
        return executorService.submit(new WrappedCwCallable("DataApiWrapperAssetBasedMessageImageProvider#openDataAssetForMessage", new Callable() {
            public final Object call() {
                try {
                    byte[] bytes = asset.get();
                    // The temporary file sits in the app's cache directory under a generated name
                    // starting with "message_asset".
                    File file = File.createTempFile("message_asset", null, assetContext.getCacheDir());
                    // try-with-resources closes the stream, so all bytes are written before the
                    // file is opened for reading.
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(bytes);
                    }
                    ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                    // The open descriptor keeps the bytes readable after the name is removed.
                    file.delete();
                    // The descriptor spans the whole payload, from offset 0 for bytes.length
                    // bytes.
                    return new AssetFileDescriptor(descriptor, 0, bytes.length);
                } catch (IOException e) {
                    Log.w("AssetMIP", "Error opening asset", e);
                    return null;
                }
            }
        }));
    }

    /** Lists the mapped data URIs; no asset is read. */
    public final void dump(IndentingPrinter writer) {
        writer.println("AssetMIP, available asset keys: ");
        writer.increaseIndent();
        for (Object uri : uriAssetMap.keySet()) {
            writer.printlnObject(uri);
        }
        writer.decreaseIndent();
    }
}
