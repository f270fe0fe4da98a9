/*
 * Supplies images for messaging-style notification messages from a map of data URIs to gettable
 * assets. getImageForMessage looks up the message's data URI. With no asset it hands null to the
 * callback at once; otherwise a background task reads and decodes the bytes, logs the bitmap size,
 * and passes a drawable to the callback. messageHasImage answers from the same map.
 */
package com.google.android.clockwork.stream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.LoadDrawableCallback;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.stream.MessageImageProvider;
import com.google.common.math.IntMath;

import java.io.IOException;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$GettableAsset;

/** MessageImageProvider implementation that uses assets to hold images for messages. */
public final class DataApiWrapperAssetBasedMessageImageProvider implements MessageImageProvider {

    /**
     * Raw map from data URI to DataApiReader$GettableAsset; getImageForMessage casts each value it
     * finds to that type.
     */
    public final Map uriAssetMap;
    public final CwEventLogger cwLogger;

    public DataApiWrapperAssetBasedMessageImageProvider(CwEventLogger cwLogger) {
        this.uriAssetMap = new HashMap<>();
        this.cwLogger = cwLogger;
    }

    @Override
    public final CwAsyncTask getImageForMessage(
            Context context,
            NotificationCompat.MessagingStyle.Message message,
            LoadDrawableCallback callback) {
        CwAsyncTask task;
        final DataApiReader$GettableAsset asset = (DataApiReader$GettableAsset) uriAssetMap.get(message.getDataUri());
        // Without an asset the callback runs synchronously with null and the caller gets a null
        // task, so callers must allow a null return.
        if (asset == null) {
            task = null;
            callback.onLoad(null);
        } else {
            final Context finalContext = context;
            final LoadDrawableCallback finalCallback = callback;
            task = new CwAsyncTask("AssetBasedMessageImageProvider") {
                protected void onPostExecute(Object result) {
                    Bitmap bitmap = (Bitmap) result;
                    if (bitmap == null) {
                        finalCallback.onLoad(null);
                    } else {
                        finalCallback.onLoad(new BitmapDrawable(finalContext.getResources(), bitmap));
                    }
                }

                @Override
                protected Object doInBackground(Object[] params) {
                    return loadBitmap();
                }

                private Bitmap loadBitmap() {
                    try {
                        final byte[] data = asset.get();
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        // Undecodable data yields no bitmap and nothing to record.
                        if (bitmap != null) {
                            // Logs floor(log2(byte count)) as the size bucket; for example, a
                            // 100x100 bitmap at 4 bytes per pixel has 40000 bytes, which falls
                            // into bucket 15.
                            DataApiWrapperAssetBasedMessageImageProvider.this.cwLogger.incrementHistogram(HistogramCounter.WEAR_STREAM_ASSET_SIZE, IntMath.log2(bitmap.getByteCount(), RoundingMode.FLOOR), 1);
                        }
                        return bitmap;
                    } catch (IOException e) {
                        Log.w("AssetMIP", "Error loading asset", e);
                        return null;
                    }
                }
            };
            task.submitBackground(new Void[0]);
        }
        return task;
    }

    @Override
    public final boolean messageHasImage(NotificationCompat.MessagingStyle.Message message) {
        // True whenever an asset is registered for the URI, even if its bytes later fail to load
        // or decode.
        return uriAssetMap.containsKey(message.getDataUri());
    }
}
