/*
 * Rebuilds a TileProvider from a Parcel in the exact field order writeToParcel uses, starting from
 * builder() defaults. The component name and the three text fields must be non-null, while the
 * extras bundle is read leniently so a bad preview image does not abort decoding.
 */
package com.google.android.libraries.wear.wcs.contract.tiles;

import com.google.common.base.Preconditions;

import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.LogUtil;

class TileProviderCreator implements Parcelable.Creator<TileProvider> {

  @Override
  public TileProvider createFromParcel(Parcel in) {
    TileProvider.Builder builder = TileProvider.builder();

    ComponentName componentName = in.readParcelable(ComponentName.class.getClassLoader());
    Preconditions.checkNotNull(componentName);
    builder.setComponentName(componentName);
    String appLabel = in.readString();
    Preconditions.checkNotNull(appLabel);
    builder.setAppLabel(appLabel);
    String tileLabel = in.readString();
    Preconditions.checkNotNull(tileLabel);
    builder.setTileLabel(tileLabel);
    String tileDescription = in.readString();
    Preconditions.checkNotNull(tileDescription);
    builder.setTileDescription(tileDescription);
    builder.setIconResId(in.readInt());
    builder.setConfigAction(in.readString());
    builder.setIsHighCost(in.readByte() != 0);
    builder.setTileType(in.readInt());

    // If reading the bundle throws, the error is logged and the preview image stays unset; the
    // multi-instance flag is still read afterwards.
    try {
      Bundle bundle = in.readBundle();
      if (bundle != null) {
        // This key must match EXTRAS_PREVIEW_IMAGE_KEY in TileProvider; a missing key leaves the
        // preview image null.
        builder.setPreviewImage((Icon) bundle.getParcelable("preview_image"));
      }
    } catch (RuntimeException e) {
      LogUtil.errorWithThrowable("TileProvider", e, "Failed to read extra");
    }

    builder.setIsMultiInstancesSupported(in.readByte() != 0);

    return builder.build();
  }

  @Override
  public TileProvider[] newArray(int size) {
    return new TileProvider[size];
  }
}
