package com.google.android.clockwork.home.contacts.photo;

import android.os.Handler;
import android.os.Looper;

/** Posts photo deliveries to the main thread. */
public final class DefaultPhotoFetcher$UiThreadPoster {
  public final Handler mainThreadHandler;

  public DefaultPhotoFetcher$UiThreadPoster() {
    this.mainThreadHandler = new Handler(Looper.getMainLooper());
  }
}
