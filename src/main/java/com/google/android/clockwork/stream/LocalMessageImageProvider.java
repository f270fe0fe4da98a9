/*
 * Loads a messaging-style message's image from its data URI on a background task and hands the
 * result to a callback as a drawable, or null on any failure. Decoding happens in two passes: the
 * bounds are read first, then the image is decoded with a power-of-two sample size chosen from its
 * longer side and a 480 px target.
 */
package com.google.android.clockwork.stream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.NotificationCompat.MessagingStyle;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.LoadDrawableCallback;
import com.google.android.clockwork.common.stream.MessageImageProvider;

import java.io.InputStream;

/** {@link MessageImageProvider} impl for handling local image paths. */
public final class LocalMessageImageProvider implements MessageImageProvider {

  @Override
  public CwAsyncTask getImageForMessage(final Context context,
      final MessagingStyle.Message message, final LoadDrawableCallback callback) {
    // The task is submitted before it is returned, so callers receive one that is already running.
    CwAsyncTask<Void, Void, Bitmap> task = new CwAsyncTask<Void, Void, Bitmap>(
        "com.google.android.clockwork.stream.LocalMessageImageProvider") {

      @Override
      protected Bitmap doInBackground(Void... params) {
        return loadBitmap();
      }

      @Override
      protected void onPostExecute(Bitmap result) {
        callback.onLoad(result != null ? new BitmapDrawable(context.getResources(), result) : null);
      }

      private Bitmap loadBitmap() {
        final int scalePixels = 480;
        Bitmap bitmap = null;
        try {
          Uri dataUri = message.getDataUri();
          // The first pass sets inJustDecodeBounds, so only the dimensions are read and no pixels
          // are allocated.
          InputStream stream = context.getContentResolver().openInputStream(dataUri);
          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inJustDecodeBounds = true;
          options.inDither = true;
          options.inPreferredConfig = Bitmap.Config.ARGB_8888;
          BitmapFactory.decodeStream(stream, null, options);
          stream.close();

          // A dimension of -1 means the bounds could not be read; the bitmap then stays null.
          if (options.outWidth != -1 && options.outHeight != -1) {
            int originalUsedDimension = options.outHeight > options.outWidth
                ? options.outHeight : options.outWidth;
            // For example, a longer side of 2000 gives 2000 / 480 ≈ 4.17, which is floored to 4,
            // so the result is 500 px. A longer side of 1000 gives 2.08, rounded down to 2, also
            // 500 px. The result can therefore exceed 480.
            double sampleSize = originalUsedDimension > scalePixels
                ? (double) originalUsedDimension / (double) scalePixels : 1.0;

            options = new BitmapFactory.Options();
            int roundedSampleSize =
                Integer.highestOneBit((int) Math.floor(sampleSize));
            options.inSampleSize = roundedSampleSize == 0 ? 1 : roundedSampleSize;

            // The first stream was consumed and closed, so the URI is opened again for the real
            // decode.
            stream = context.getContentResolver().openInputStream(dataUri);
            bitmap = BitmapFactory.decodeStream(stream, null, options);
            stream.close();
          }
        } catch (Exception e) {
          // Any failure while loading yields no image.
          bitmap = null;
        }
        return bitmap;
      }
    };
    task.submitBackground();
    return task;
  }

  @Override
  public boolean messageHasImage(MessagingStyle.Message message) {
    return message.getDataUri() != null && message.getDataMimeType() != null &&
        message.getDataMimeType().startsWith("image/");
  }
}
