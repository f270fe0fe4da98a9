/*
 * Opens the URI through the ContentResolver and decodes it into a Bitmap, closing the stream in
 * finally even if decoding throws. Open failures surface as IOException, while an undecodable
 * stream yields null from BitmapFactory.
 */
package com.google.android.clockwork.home.contacts.photo;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class ImageLoader {
  private final ContentResolver contentResolver;

  public final Bitmap loadImage(Uri uri) throws IOException {
    InputStream stream = null;
    try {
      stream = contentResolver.openInputStream(uri);
      return BitmapFactory.decodeStream(stream);
    } finally {
      // The stream stays null when openInputStream throws, so this guard avoids calling close on
      // null.
      if (stream != null) {
        stream.close();
      }
    }
  }

  public ImageLoader(ContentResolver contentResolver) {
    this.contentResolver = contentResolver;
  }
}
