/*
 * Rebuilds ProtoTilesSchemaVersion objects from a Parcel through its Parcel constructor, which
 * reads major then minor, the order writeToParcel writes them.
 */
package com.google.android.libraries.wear.wcs.contract.tiles;

import android.os.Parcel;
import android.os.Parcelable;

class ProtoTilesSchemaVersionCreator implements Parcelable.Creator<ProtoTilesSchemaVersion> {
  @Override
  public ProtoTilesSchemaVersion createFromParcel(Parcel in) {
    return new ProtoTilesSchemaVersion(in);
  }

  @Override
  public ProtoTilesSchemaVersion[] newArray(int size) {
    return new ProtoTilesSchemaVersion[size];
  }
}
