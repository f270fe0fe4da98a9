/*
 * Picks the bitmap compression format from an experiment flag: a flag format value of 1 selects
 * WEBP, and any other value selects JPEG.
 */
package com.google.android.clockwork.wcs.tiles.flags;

import android.graphics.Bitmap;

import dagger.internal.Preconditions;

import googledata.experiments.mobile.wear.features.WebpImageCompressionFormat;

import javax.inject.Provider;

public final class TilesStingModule_ProvideWebpImageCompressionFormatFactory implements Provider {
  public static Bitmap.CompressFormat provideWebpImageCompressionFormat() {
    // Example: format() returning 2 falls to the else branch and yields JPEG.
    Bitmap.CompressFormat chosenFormat = WebpImageCompressionFormat.INSTANCE.get().format() == 1 ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
    Preconditions.checkNotNullFromProvides(chosenFormat);
    return chosenFormat;
  }

  @Override
  public final Object get() {
    throw null;
  }
}
