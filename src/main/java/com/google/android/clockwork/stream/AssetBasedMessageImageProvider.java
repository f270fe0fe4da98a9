/*
 * Supplies message images from wearable Assets, looked up in uriAssetMap by the message's data
 * URI. messageHasImage only checks the map. getImageForMessage fetches the asset and, if one
 * exists, loads its bitmap on a background task through the shared wearable client. The task
 * records the bitmap's size in a histogram and then hands a drawable, or null, to the callback in
 * onPostExecute. Nothing here fills the map, so entries must be added before lookups can find an
 * image.
 */
package com.google.android.clockwork.stream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.NotificationCompat;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.LoadDrawableCallback;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.stream.MessageImageProvider;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.utils.AssetUtil;
import com.google.android.gms.wearable.Asset;
import com.google.common.math.IntMath;

import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * Asynchronously extracts the image from a message by reading the bitmap passed in as an Asset.
 */
public final class AssetBasedMessageImageProvider implements MessageImageProvider {
  public final CwEventLogger logger;

  /** Maps a message's data uri to its asset, if it is a data message that contains an asset. */
  public Map uriAssetMap = new HashMap<>();

  public AssetBasedMessageImageProvider(CwEventLogger logger) {
    this.logger = logger;
  }

  @Override
  public final boolean messageHasImage(NotificationCompat.MessagingStyle.Message message) {
    return uriAssetMap.containsKey(message.getDataUri());
  }

  @Override
  public final CwAsyncTask getImageForMessage(
      Context context, NotificationCompat.MessagingStyle.Message message, LoadDrawableCallback callback) {

    Asset asset = (Asset) uriAssetMap.get(message.getDataUri());

    // With no asset, the callback gets null at once and no task is started, so callers must accept
    // a null return value.
    if (asset == null) {
      callback.onLoad(null);
      return null;
    }

    CwAsyncTask task =
        new CwAsyncTask("AssetBasedMessageImageProvider") {
          @Override
          protected final Object doInBackground(Object[] unusedParams) {
            // The bitmap is loaded in doInBackground, off the calling thread; a null bitmap skips
            // the size log and is passed through as null.
            Bitmap bitmap = AssetUtil.loadBitmapFromAsset(
                WearableHost.getSharedClient(), asset);

            if (bitmap != null) {
              // The bucket is floor(log2(byteCount)). Example: a 100×100 ARGB_8888 bitmap is
              // 40,000 bytes, log2 of that is about 15.29, so the count lands in bucket 15.
              logger.incrementHistogram(HistogramCounter.WEAR_STREAM_ASSET_SIZE,
                  IntMath.log2(bitmap.getByteCount(), RoundingMode.FLOOR), 1);
            }

            return bitmap;
          }

          @Override
          protected final void onPostExecute(Object o) {
            Bitmap result = (Bitmap) o;
            if (result == null) {
              callback.onLoad(null);
            } else {
              // The caller's context supplies the resources needed to wrap the bitmap as a
              // drawable.
              callback.onLoad(new BitmapDrawable(context.getResources(), result));
            }
          }
    };
    task.submitBackground(new Void[0]);

    return task;
  }
}
