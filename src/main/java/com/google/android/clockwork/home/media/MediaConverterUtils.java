/*
 * Turns an image asset attached to a wearable data item into a BitmapDrawable tied to the held
 * Resources. The asset is looked up in the item's asset map by the reference's id in string form.
 * The result is null whenever the item, reference, asset map or asset is missing, reading the
 * bytes throws IOException, or the bytes do not decode as an image; the missing-asset and
 * read-failure cases are logged.
 */
package com.google.android.clockwork.home.media;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$GettableAsset;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap$AssetReference;

import java.io.IOException;

public final class MediaConverterUtils {
  private final Resources resources;

  /** Gets a bitmap drawable from the dataItem at the provided assetReference. */
  public final BitmapDrawable getBitmapDrawable(
      DataApiReader$DataItem dataItem, SimpleDataMap$AssetReference assetReference) {
    Bitmap assetBitmap = null;
    if (assetReference != null && dataItem != null && dataItem.assets != null) {
      DataApiReader$GettableAsset asset =
          (DataApiReader$GettableAsset) dataItem.assets.get(String.valueOf(assetReference.assetId));
      if (asset != null) {
        try {
          byte[] assetBytes = asset.get();
          // decodeByteArray returns null for bytes it cannot decode, which falls through to the
          // null return below.
          assetBitmap = BitmapFactory.decodeByteArray(assetBytes, 0, assetBytes.length);
        } catch (IOException e) {
          Log.w("MediaConvUtils", "Unable to load asset");
        }
      } else {
        Log.w("MediaConvUtils", "Asset icon missing");
      }
    }
    if (assetBitmap == null) {
      return null;
    }
    // Passing resources lets the drawable scale for the display density.
    return new BitmapDrawable(resources, assetBitmap);
  }

  public MediaConverterUtils(Resources resources) {
    this.resources = resources;
  }
}
