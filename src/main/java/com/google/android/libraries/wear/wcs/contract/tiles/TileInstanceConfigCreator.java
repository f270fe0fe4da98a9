/*
 * Rebuilds a TileInstanceConfig from a Parcel through its builder, reading the component name and
 * then the id, the same order writeToParcel writes them.
 */
package com.google.android.libraries.wear.wcs.contract.tiles;

import com.google.common.base.Preconditions;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;


class TileInstanceConfigCreator implements Parcelable.Creator<TileInstanceConfig> {
  @Override
  public TileInstanceConfig createFromParcel(Parcel in) {
    TileInstanceConfig.Builder builder = TileInstanceConfig.builder();
    ComponentName componentName = in.readParcelable(ComponentName.class.getClassLoader());
    // A null component name fails here with NullPointerException instead of reaching build().
    Preconditions.checkNotNull(componentName);
    builder.setComponentName(componentName);
    builder.setId(in.readInt());

    return builder.build();
  }

  @Override
  public TileInstanceConfig[] newArray(int size) {
    return new TileInstanceConfig[size];
  }
}
