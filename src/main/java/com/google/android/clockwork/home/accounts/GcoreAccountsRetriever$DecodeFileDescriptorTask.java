/*
 * Decodes an avatar bitmap from a ParcelFileDescriptor as a CwAsyncTask. doInBackground decodes,
 * and onPostExecute passes the bitmap, which may be null, through the OnImageLoaded chain to
 * GcoreAccountsRetriever.onAvatarLoaded. The stream and the descriptor are both closed after
 * decoding, whether or not it succeeds.
 */
package com.google.android.clockwork.home.accounts;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;

import java.io.FileInputStream;
import java.io.IOException;

final class GcoreAccountsRetriever$DecodeFileDescriptorTask extends CwAsyncTask {
    private final ParcelFileDescriptor fileDescriptor;
    private final GcoreAccountsRetriever$OnImageLoaded callback;
    private final int sampleSize;

    public GcoreAccountsRetriever$DecodeFileDescriptorTask(ParcelFileDescriptor parcelFileDescriptor, int imageWidth, int targetSize, GcoreAccountsRetriever$OnImageLoaded onImageLoaded) {
        super("GcoreAccountsRetriever.DecodeFileDescriptorTask");
        this.fileDescriptor = parcelFileDescriptor;
        // Example: width 400 with target 96 gives 400/96 = 4; width 80 with target 96 gives 0,
        // which is raised to 1. A target of 0 or less skips the division and uses 1.
        this.sampleSize = targetSize > 0 ? Math.max(1, imageWidth / targetSize) : 1;
        this.callback = onImageLoaded;
    }

    private final Bitmap decodeBitmap() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            FileInputStream fileInputStream = new FileInputStream(fileDescriptor.getFileDescriptor());
            try {
                return BitmapFactory.decodeStream(fileInputStream, null, options);
            } finally {
                try {
                    // Close errors are logged, not thrown, so they never replace the decoded
                    // bitmap.
                    fileInputStream.close();
                } catch (IOException e) {
                    Log.e(GcoreAccountsRetriever.TAG, "Exception closing the file descriptor stream", e);
                }
            }
        } finally {
            try {
                // The outer finally closes the descriptor even if opening the stream or decoding
                // throws.
                fileDescriptor.close();
            } catch (IOException e) {
                Log.e(GcoreAccountsRetriever.TAG, "Exception closing the file descriptor", e);
            }
        }
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        callback.avatarCallback.retriever.onAvatarLoaded(bitmap);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return decodeBitmap();
    }
}
