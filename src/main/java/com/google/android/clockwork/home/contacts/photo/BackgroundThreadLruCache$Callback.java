/*
 * Turns a cache load result into a delivery for a PhotoFetcher receiver. A null bitmap is replaced
 * by the placeholder photo. The runnable carrying the result runs inline when already on the main
 * thread and is otherwise posted to the UI thread's handler.
 */
package com.google.android.clockwork.home.contacts.photo;

import android.graphics.Bitmap;
import android.os.Looper;

public final class BackgroundThreadLruCache$Callback {
  public final /* synthetic */ PhotoFetcher photoFetcher;
  public final PhotoFetcher$BitmapCallback receiver;

  public final void onItemLoaded(Object item) {
    Bitmap bitmap = (Bitmap) item;
    Bitmap result;
    if (bitmap == null) {
      result = photoFetcher.placeholderProvider.getPlaceholderPhoto();
    } else {
      result = bitmap;
    }
    DefaultPhotoFetcher$UiThreadPoster uiThreadPoster = photoFetcher.uiThreadPoster;
    DefaultPhotoFetcher$1$1 runnable =
        new DefaultPhotoFetcher$1$1(this, result);
    // Running inline on the main looper means a cache hit requested from the UI thread is handled
    // before loadOnBackgroundThread returns.
    if (Looper.getMainLooper() == Looper.myLooper()) {
      runnable.run();
    } else {
      uiThreadPoster.mainThreadHandler.post(runnable);
    }
  }

  BackgroundThreadLruCache$Callback(PhotoFetcher photoFetcher, PhotoFetcher$BitmapCallback receiver) {
    this.photoFetcher = photoFetcher;
    this.receiver = receiver;
  }
}
