/*
 * Serves contact photos by URI through a BackgroundThreadLruCache capped at 4,000,000 bytes. Each
 * request checks the cache under its lock. Hits are answered at once, and misses go to the
 * executor as a LoadDataRunnable. Both paths end in a per-request Callback, which substitutes the
 * placeholder for a null bitmap and delivers on the main thread.
 */
package com.google.android.clockwork.home.contacts.photo;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import java.util.concurrent.Executor;

import com.google.common.base.Preconditions;

/** Provides an interface to lazily load photos from the background. */
@TargetApi(23)
public final class PhotoFetcher {
  private final BackgroundThreadLruCache cache;
  /**
   * Read by Callback when a load yields null.
   */
  public final DefaultPhotoFetcher$PlaceholderPhotoProvider placeholderProvider;
  /**
   * Read by Callback to post results to the main thread when the caller is not already on it.
   */
  public final DefaultPhotoFetcher$UiThreadPoster uiThreadPoster;
  public volatile boolean released;

  public PhotoFetcher(
      DefaultPhotoFetcher$PlaceholderPhotoProvider placeholderProvider,
      Executor executor,
      DefaultPhotoFetcher$UiThreadPoster uiThreadPoster,
      ImageLoader imageLoader) {
    // imageLoader is not checked here, but the ItemLoader constructor rejects null.
    this.cache =
        new BackgroundThreadLruCache(new BackgroundThreadLruCache$ItemLoader(imageLoader), executor);
    this.placeholderProvider = (DefaultPhotoFetcher$PlaceholderPhotoProvider) Preconditions.checkNotNull(placeholderProvider);
    this.uiThreadPoster = (DefaultPhotoFetcher$UiThreadPoster) Preconditions.checkNotNull(uiThreadPoster);
  }

  public final void loadOnBackgroundThread(Uri uri, PhotoFetcher$BitmapCallback receiver) {
    Bitmap bitmap;
    boolean released = this.released;
    Preconditions.checkState(true);
    BackgroundThreadLruCache backgroundThreadLruCache = this.cache;
    // A new Callback per request ties this receiver to its result.
    BackgroundThreadLruCache$Callback callback = new BackgroundThreadLruCache$Callback(this,
        receiver);
    // The lock is needed even for reads, because get on an access-ordered LinkedHashMap reorders
    // entries, which is a structural change.
    synchronized (backgroundThreadLruCache.lock) {
      bitmap = (Bitmap) backgroundThreadLruCache.cache.get(uri);
    }
    StringBuilder stringBuilder;
    String uriText;
    if (bitmap == null) {
      if (Log.isLoggable("Contacts", Log.DEBUG)) {
        uriText = String.valueOf(uri);
        stringBuilder = new StringBuilder(uriText.length() + 19);
        stringBuilder.append("Cache miss for key ");
        stringBuilder.append(uriText);
        Log.d("Contacts", stringBuilder.toString());
      }
      // On a miss, the runnable checks again, loads, caches and calls back on an executor thread,
      // and concurrent misses for one URI each schedule a load.
      backgroundThreadLruCache.bgExecutor.execute(
          new BackgroundThreadLruCache$LoadDataRunnable(backgroundThreadLruCache, uri, callback));
      return;
    }
    if (Log.isLoggable("Contacts", Log.DEBUG)) {
      uriText = String.valueOf(uri);
      stringBuilder = new StringBuilder(uriText.length() + 18);
      stringBuilder.append("Cache hit for key ");
      stringBuilder.append(uriText);
      Log.d("Contacts", stringBuilder.toString());
    }
    // On a hit, the bitmap is handed to the callback synchronously on the caller's thread.
    callback.onItemLoaded(bitmap);
  }
}
