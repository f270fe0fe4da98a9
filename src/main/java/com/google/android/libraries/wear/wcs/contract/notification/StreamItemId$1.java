/*
 * Rebuilds a StreamItemId from a Parcel. It reads the package name, tag, id and notification key
 * in the order StreamItemId.writeToParcel writes them, then passes them through the builder.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link StreamItemId} instances from a Parcel. */
class StreamItemId$1 implements Parcelable.Creator<StreamItemId> {
  @Override
  public StreamItemId createFromParcel(Parcel p) {
    StreamItemId$Builder builder = new StreamItemId$Builder();
    builder.setPackageName(p.readString());
    builder.setTag(p.readString());
    builder.setId(p.readInt());
    builder.setNotifKey(p.readString());
    return builder.build();
  }

  public StreamItemId[] newArray(int size) {
    return new StreamItemId[size];
  }
}
