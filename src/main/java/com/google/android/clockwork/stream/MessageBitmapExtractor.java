package com.google.android.clockwork.stream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import java.io.IOException;
import java.io.InputStream;

public final class MessageBitmapExtractor {
    /**
     * Does this message have an image associated with it?
     */
    public static boolean hasImage(NotificationCompat.MessagingStyle.Message message) {
        // Only a data URI with an "image/" MIME type counts; both fields must be non-null.
        return message.getDataUri() != null && message.getDataMimeType() != null
                && message.getDataMimeType().startsWith("image/");
    }

    /**
     * Retrieves the attached image as a bitmap, downsampled by a power of two so that its larger
     * side is close to 480 pixels (aspect ratio preserved). Blocks on I/O, so recommended to run
     * on a background thread.
     *
     * @param message message to extract the image from.
     * @param context The Context of the receiving application
     * @return Bitmap of the image rendered, or {@code null} if its bounds could not be decoded
     * @throws IOException when the image cannot be opened or read.
     */
    public static Bitmap getScaledImage(NotificationCompat.MessagingStyle.Message message,
            Context context) throws IOException {
        Uri imageUri = message.getDataUri();

        // First pass only measures the image bounds.
        InputStream measureStream = context.getContentResolver().openInputStream(imageUri);
        BitmapFactory.Options measureOptions = new BitmapFactory.Options();
        measureOptions.inJustDecodeBounds = true;
        measureOptions.inDither = true;
        measureOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // With inJustDecodeBounds only the size is read and no pixels are allocated; the stream is
        // then reopened for the real decode.
        BitmapFactory.decodeStream(measureStream, null, measureOptions);
        measureStream.close();

        // BitmapFactory reports -1 when the bounds could not be decoded.
        if (measureOptions.outWidth == -1 || measureOptions.outHeight == -1) {
            return null;
        }

        int originalWidth = measureOptions.outWidth;
        int originalHeight = measureOptions.outHeight;

        int maxDim = 480;
        int largerDim = originalHeight > originalWidth ? originalHeight : originalWidth;
        // Integer division before the power-of-two rounding: a 1000x600 image gives 1000 / 480 =
        // 2, sample size 2, decoded at 500x300. A 1500-pixel side gives 3, rounded down to 2, so
        // 750.
        double sampleSize = largerDim > maxDim ? largerDim / maxDim : 1;

        BitmapFactory.Options resizeOptions = new BitmapFactory.Options();
        int pSampleSize = Integer.highestOneBit((int) Math.floor(sampleSize));
        // inSampleSize must be at least 1; images of 480 pixels or less decode at full size.
        resizeOptions.inSampleSize = pSampleSize == 0 ? 1 : pSampleSize;

        InputStream resizeStream = context.getContentResolver().openInputStream(imageUri);
        Bitmap resized = BitmapFactory.decodeStream(resizeStream, null, resizeOptions);
        resizeStream.close();

        return resized;
    }

}
