/*
 * Wraps ImageLoader so that a load never throws IOException: a failure is logged with its URI and
 * returned as null. The cache does not store a null result, and the callback swaps in the
 * placeholder.
 */
package com.google.android.clockwork.home.contacts.photo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

import com.google.common.base.Preconditions;

public final class BackgroundThreadLruCache$ItemLoader {
  private final ImageLoader imageLoader;

  public final Bitmap load(Uri artworkAssetUri) {
    Bitmap imageAsset;
    try {
      imageAsset = this.imageLoader.loadImage(artworkAssetUri);
    } catch (IOException e) {
      String uriText = String.valueOf(artworkAssetUri);
      Log.e(
          "Contacts",
          new StringBuilder(String.valueOf(uriText).length() + 23)
              .append("Failed to load artwork ")
              .append(uriText)
              .toString(),
          e);
      imageAsset = null;
    }
    return imageAsset;
  }

  public BackgroundThreadLruCache$ItemLoader(ImageLoader imageLoader) {
    this.imageLoader = (ImageLoader) Preconditions.checkNotNull(imageLoader);
  }
}
