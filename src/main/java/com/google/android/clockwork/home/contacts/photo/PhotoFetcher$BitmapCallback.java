/*
 * Single-method receiver that callers pass to PhotoFetcher to get a bitmap.
 */
package com.google.android.clockwork.home.contacts.photo;

import android.graphics.Bitmap;

public interface PhotoFetcher$BitmapCallback {
  void onBitmapLoaded(Bitmap bitmap);
}
