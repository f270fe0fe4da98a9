/*
 * Rebuilds a TileInstance from a Parcel through its builder, reading the provider first and the id
 * second to match writeToParcel.
 */
package com.google.android.libraries.wear.wcs.contract.tiles;

import com.google.common.base.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;


class TileInstanceCreator implements Parcelable.Creator<TileInstance> {

  @Override
  public TileInstance createFromParcel(Parcel in) {
    TileInstance.Builder builder = TileInstance.builder();
    // The TileProvider class loader is used to load the parcelled provider's class; a null result
    // is rejected on the next line.
    TileProvider tileProvider = in.readParcelable(TileProvider.class.getClassLoader());
    Preconditions.checkNotNull(tileProvider);
    builder.setTileProvider(tileProvider);
    builder.setId(in.readInt());

    return builder.build();
  }

  @Override
  public TileInstance[] newArray(int size) {
    return new TileInstance[size];
  }
}
