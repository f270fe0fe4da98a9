/*
 * Rebuilds a WatchFaceInfo from a parcel by reading each field into a builder and then calling
 * build.
 */
package com.google.android.clockwork.wcs.api.watchface;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link WatchFaceInfo} in the field order of its writeToParcel. */
final class WatchFaceInfoCreator implements Parcelable.Creator<WatchFaceInfo> {
  @Override
  public WatchFaceInfo createFromParcel(Parcel parcel) {
    ClassLoader loader = WatchFaceInfo.class.getClassLoader();
    WatchFaceInfo$Builder builder = WatchFaceInfo.newBuilder();
    builder.setComponentName((ComponentName) parcel.readParcelable(loader));
    builder.setName(parcel.readString());
    builder.setRank(parcel.readInt());
    // Booleans travel as ints: any nonzero value reads as true, and zero reads as false.
    builder.setDefault(parcel.readInt() != 0);
    builder.setEditorName(parcel.readString());
    // The intent comes after the editor name, not next to the component name; moving this read
    // shifts every later field.
    builder.setIntent((Intent) parcel.readParcelable(loader));
    builder.setVisible(parcel.readInt() != 0);
    return builder.build();
  }

  @Override
  public WatchFaceInfo[] newArray(int size) {
    return new WatchFaceInfo[size];
  }
}
