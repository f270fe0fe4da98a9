/*
 * Loads an image attached to a messaging-style notification message from its content URI, in the
 * background on a caller-supplied executor. The first decode pass reads only the image bounds. The
 * longest side then sets a power-of-two sample size that shrinks it towards 480 pixels, and a
 * second pass on a freshly opened stream decodes the pixels. Any failure is logged and yields a
 * null Drawable instead of a failed future.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.android.clockwork.common.concurrent.WrappedCwCallable;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.MessageImageProvider;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.InputStream;
import java.util.concurrent.Callable;

/** Returns the local image that is attached to a message. */
public final class LocalMessageImageProvider implements MessageImageProvider {

  public LocalMessageImageProvider() {}

  @Override
  public boolean messageHasImage(NotificationCompat.MessagingStyle.Message message) {
    // All three checks must pass. For example, a URI with type "image/png" qualifies, while a null
    // URI, a null type or "text/plain" does not.
    return message.getDataUri() != null
        && message.getDataMimeType() != null
        && message.getDataMimeType().startsWith("image/");
  }

  @Override
  public ListenableFuture<Drawable> getImageForMessage(
      Context context,
      ListeningExecutorService executor,
      NotificationCompat.MessagingStyle.Message message) {
    // The decode runs on the given executor, so callers get a future and never block on I/O.
    // WrappedCwCallable labels the task with this class name.
    return executor.submit(
        new WrappedCwCallable(
            "LocalMessageImageProvider",
            new Callable<Drawable>() {
              @Override
              public Drawable call() {
                // Stays null if anything in the try block throws, so the future then completes
                // with null rather than an exception.
                Drawable result = null;
                try {
                  Resources resources = context.getResources();
                  Uri dataUri = message.getDataUri();

                  InputStream stream = context.getContentResolver().openInputStream(dataUri);

                  final BitmapFactory.Options options = new BitmapFactory.Options();
                  // With inJustDecodeBounds set, the decoder fills outWidth and outHeight but
                  // allocates no pixels, so reading the size of a large image stays cheap.
                  options.inJustDecodeBounds = true;
                  options.inDither = true;
                  options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                  Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
                  // The bounds pass has consumed the stream, so the real decode further down has
                  // to reopen the URI.
                  stream.close();

                  // The decoder reports -1 dimensions when it cannot parse the data, and the image
                  // is then treated as having no bitmap.
                  if (options.outWidth == -1 || options.outHeight == -1) {
                    bitmap = null;
                  } else {
                    // Get the biggest dimension
                    final int maxDimension =
                        options.outHeight > options.outWidth ? options.outHeight : options.outWidth;
                    // Decide how much we need to scale down
                    // Make it a power of two as that is the constraint we have
                    double scale =
                        maxDimension > 480
                            ? (double) maxDimension / (double) 480
                            : 1;

                    final BitmapFactory.Options realOptions = new BitmapFactory.Options();
                    // Worked example: a 2000x1500 image gives scale 2000/480 ≈ 4.17, floor 4 and
                    // highestOneBit 4, so it decodes at 500x375. A 1000-pixel side gives 2.08,
                    // then 2, then 2, for 500 pixels. A 700-pixel side gives 1.46, then 1, so it
                    // is not downsampled.
                    int potentialScale = Integer.highestOneBit((int) Math.floor(scale));
                    realOptions.inSampleSize = potentialScale == 0 ? 1 : potentialScale;
                    stream = context.getContentResolver().openInputStream(dataUri);
                    bitmap = BitmapFactory.decodeStream(stream, null, realOptions);
                    stream.close();
                  }

                  // If the bounds check failed, the bitmap is null here and the drawable wraps no
                  // bitmap.
                  result = new BitmapDrawable(resources, bitmap);
                } catch (Exception e) {
                  // All exceptions, including a missing URI or a permission failure, end up here.
                  // Message rendering therefore just goes without the image.
                  LogUtil.logW("LocalMessageImageProvider",
                      e,
                      "Cannot load the local message image, ignore.");
                }
                return result;
              }
            }));
  }
}
