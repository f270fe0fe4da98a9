/*
 * Parcelable creator that rebuilds a ComplicationInfo through its four-argument create, reading
 * fields in the order writeToParcel writes them; the enabled flag travels as an int where any
 * nonzero value means true.
 */
package com.google.android.libraries.wear.wcs.contract.watchface;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

class WatchFaceFavoriteInfo$ComplicationInfo$1
    implements Parcelable.Creator<WatchFaceFavoriteInfo$ComplicationInfo> {
  public WatchFaceFavoriteInfo$ComplicationInfo$1() {}

  @Override
  public WatchFaceFavoriteInfo$ComplicationInfo createFromParcel(Parcel parcel) {
    // Reads slotId, provider, type and the enabled state in writeToParcel order.
    return WatchFaceFavoriteInfo$ComplicationInfo.create(
        parcel.readInt(),
        (ComponentName) parcel.readParcelable(ComponentName.class.getClassLoader()),
        parcel.readInt(),
        parcel.readInt() != 0);
  }

  @Override
  public WatchFaceFavoriteInfo$ComplicationInfo[] newArray(int size) {
    // Returns an array of nulls of the requested size, as the Parcelable.Creator contract expects.
    return new WatchFaceFavoriteInfo$ComplicationInfo[size];
  }
}
