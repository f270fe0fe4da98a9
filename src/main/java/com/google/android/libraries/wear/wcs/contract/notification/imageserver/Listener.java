/*
 * Callback pair for notification images. onLoad hands over a Bitmap with its ImageType and
 * StreamImageSource, while onStreamClosed gets only the type and the item id and revision, with no
 * bitmap.
 */
package com.google.android.libraries.wear.wcs.contract.notification.imageserver;

import android.graphics.Bitmap;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public interface Listener {
  void onLoad(Bitmap bitmap, ImageType type, StreamImageSource streamImageSource);

  void onStreamClosed(ImageType type, StreamItemIdAndRevision streamItemIdAndRevision);
}
