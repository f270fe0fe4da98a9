package com.google.android.clockwork.home.contacts.photo;

import android.graphics.Bitmap;

/** Hands a loaded photo to the receiver of the load request. */
final class DefaultPhotoFetcher$1$1 implements Runnable {
  private final BackgroundThreadLruCache$Callback callback;
  private final Bitmap bitmap;

  DefaultPhotoFetcher$1$1(BackgroundThreadLruCache$Callback callback, Bitmap bitmap) {
    this.callback = callback;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    callback.receiver.onBitmapLoaded(bitmap);
  }
}
