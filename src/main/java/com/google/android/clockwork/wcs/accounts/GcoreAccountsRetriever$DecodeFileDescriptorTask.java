/*
 * Decodes an avatar bitmap from a file descriptor on a background thread, shrinking it by an
 * integer factor, then puts it on the retriever's CircledAvatarView. The constructor computes the
 * factor. doInBackground decodes and closes both the stream and the descriptor. onPostExecute
 * applies only a non-null bitmap.
 */
package com.google.android.clockwork.wcs.accounts;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.wearable.libs.contactpicker.view.CircledAvatarView;

import java.io.FileInputStream;
import java.io.IOException;

final class GcoreAccountsRetriever$DecodeFileDescriptorTask extends CwAsyncTask {
  private final ParcelFileDescriptor fileDescriptor;
  private final int sampleSize;
  private final GcoreAccountsRetriever$$ExternalSyntheticLambda0 callback;

  public GcoreAccountsRetriever$DecodeFileDescriptorTask(
      ParcelFileDescriptor fileDescriptor, int width, int requestedSize,
      GcoreAccountsRetriever$$ExternalSyntheticLambda0 callback) {
    super("GcoreAccountsRetriever.DecodeFileDescriptorTask");
    this.fileDescriptor = fileDescriptor;
    // Integer division of loaded width by requested size, at least 1. Width 400 and size 96 give
    // 4, and width 50 gives 1. A size of 0 or less skips the division and uses 1.
    this.sampleSize = requestedSize > 0 ? Math.max(1, width / requestedSize) : 1;
    this.callback = callback;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inSampleSize = sampleSize;
      FileInputStream fileInputStream =
          new FileInputStream(fileDescriptor.getFileDescriptor());
      // The stream is closed before the descriptor. Close failures are only logged, so the decoded
      // bitmap, or null, is still returned.
      try {
        return BitmapFactory.decodeStream(fileInputStream, null, options);
      } finally {
        try {
          fileInputStream.close();
        } catch (IOException e) {
          LogUtil.logE(GcoreAccountsRetriever.TAG, e, "Exception closing the file descriptor stream");
        }
      }
    } finally {
        try {
            fileDescriptor.close();
        } catch (IOException e) {
            LogUtil.logE(GcoreAccountsRetriever.TAG, e, "Exception closing the file descriptor");
        }
    }
  }

  @Override
  protected final void onPostExecute(Object result) {
    Bitmap bitmap = (Bitmap) result;
    GcoreAccountsRetriever retriever = callback.retriever;
    // decodeStream gives null for data it cannot decode, and the view is then left unchanged.
    if (bitmap == null) {
        return;
    }
    // Expects retriever.avatarView to be set by now. The bitmap clears the view's text and becomes
    // its background drawable.
    CircledAvatarView avatarView = retriever.avatarView;
    avatarView.avatar.setBitmap(bitmap);
    avatarView.setText("");
    avatarView.setBackground(avatarView.avatar);
  }
}
