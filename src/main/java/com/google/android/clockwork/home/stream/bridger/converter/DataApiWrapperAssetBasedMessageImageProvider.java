package com.google.android.clockwork.home.stream.bridger.converter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.WrappedCwCallable;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$GettableAsset;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.MessageImageProvider;
import com.google.common.math.IntMath;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.IOException;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class DataApiWrapperAssetBasedMessageImageProvider implements MessageImageProvider {
    public final Map uriAssetMap = new HashMap();
    public final CwEventLogger cwLogger;

    public DataApiWrapperAssetBasedMessageImageProvider(CwEventLogger cwEventLogger) {
        this.cwLogger = cwEventLogger;
    }

    /**
     * Answers only from the URI-to-asset map; no asset is read here.
     */
    public final boolean messageHasImage(NotificationCompat.MessagingStyle.Message message) {
        return this.uriAssetMap.containsKey(message.getDataUri());
    }

    /**
     * Returns a future of a BitmapDrawable, or of null when no asset is mapped for the message's
     * data URI or reading the asset fails; failures never surface as a failed future.
     */
    public final ListenableFuture getImageForMessage(Context context, ListeningExecutorService executorService, NotificationCompat.MessagingStyle.Message message) {
        final DataApiWrapperAssetBasedMessageImageProvider provider = this;
        final DataApiReader$GettableAsset asset = (DataApiReader$GettableAsset) provider.uriAssetMap.get(message.getDataUri());
        if (asset == null) {
            return Futures.immediateFuture(null);
        }
        final Context imageContext = context;
        return executorService.submit(new WrappedCwCallable("DataApiWrapperAssetBasedMessageImageProvider", new Callable() {
            public final Object call() {
                try {
                    // Asset bytes are read on the executor, not the calling thread.
                    byte[] bytes = asset.get();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    // Histogram bucket is floor(log2(bytes)); for example a 100x100 ARGB_8888
                    // bitmap is 40,000 bytes, bucket 15.
                    provider.cwLogger.incrementHistogram(HistogramCounter.WEAR_STREAM_ASSET_SIZE, IntMath.log2(bitmap.getByteCount(), RoundingMode.FLOOR), 1);
                    return new BitmapDrawable(imageContext.getResources(), bitmap);
                } catch (IOException e) {
                    Log.w("AssetMIP", "Error loading asset", e);
                    return null;
                }
            }
        }));
    }
}
