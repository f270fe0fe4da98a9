/*
 * Rebuilds a ComplicationConfig from a parcel by reading the values
 * ComplicationConfig.writeToParcel wrote, in the same order, and allocates ComplicationConfig
 * arrays for the parcel framework.
 */
package com.google.android.libraries.wear.wcs.contract.complications;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

class ComplicationConfig$1 implements Parcelable.Creator {

  public ComplicationConfig$1() {
  }

  @Override
  public ComplicationConfig createFromParcel(Parcel in) {
    // Order: id, watch face, slot, provider, type, pending flag. Only a stored 1 becomes true.
    return ComplicationConfig.create(
        in.readInt(),
        (ComponentName) in.readParcelable(ComponentName.class.getClassLoader()),
        in.readInt(),
        (ComponentName) in.readParcelable(ComponentName.class.getClassLoader()),
        in.readInt(),
        in.readInt() == 1);
  }

  @Override
  public ComplicationConfig[] newArray(int size) {
    return new ComplicationConfig[size];
  }
}
