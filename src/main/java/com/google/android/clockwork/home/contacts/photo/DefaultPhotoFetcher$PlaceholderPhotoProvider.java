package com.google.android.clockwork.home.contacts.photo;

import android.graphics.Bitmap;

/** Supplies the photo delivered in place of a photo that could not be loaded. */
public interface DefaultPhotoFetcher$PlaceholderPhotoProvider {
  Bitmap getPlaceholderPhoto();
}
