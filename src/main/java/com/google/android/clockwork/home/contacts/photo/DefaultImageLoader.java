/*
 * Decodes a bitmap from a content URI opened through the resolver, and closes the stream
 * afterwards even when decoding throws.
 */
package com.google.android.clockwork.home.contacts.photo;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class DefaultImageLoader {
    public final ContentResolver mContentResolver;

    public DefaultImageLoader(ContentResolver contentResolver) {
        mContentResolver = contentResolver;
    }

    public final Bitmap loadImage(Uri uri) throws IOException {
        InputStream inputStream = null;
        try {
            // The variable stays null if opening throws, so the finally block closes only a stream
            // that was really opened; decodeStream returns null for data it cannot decode.
            inputStream = mContentResolver.openInputStream(uri);
            return BitmapFactory.decodeStream(inputStream);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }
}
