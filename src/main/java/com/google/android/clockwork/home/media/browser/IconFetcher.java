package com.google.android.clockwork.home.media.browser;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Fetches media item icons from a remote node into image views (DefaultIconFetcher keeps a cache
 * and runs at most one background worker at a time over a queue of views).
 */
interface IconFetcher {
  void loadOnBackgroundThread(Uri uri, ImageView imageView);

  void cancelWork(ImageView imageView);
}
