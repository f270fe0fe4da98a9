/*
 * Rebuilds a StreamItemIdAndRevision from a Parcel. It reads the seven fields in exactly the order
 * StreamItemIdAndRevision.writeToParcel writes them: package name, tag, id, notification key,
 * revision, original revision and update count.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import com.google.common.base.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;


/** Creates {@link StreamItemIdAndRevision} instances from a Parcel. */
class StreamItemIdAndRevision$1 implements Parcelable.Creator<StreamItemIdAndRevision> {
  @Override
  public StreamItemIdAndRevision createFromParcel(Parcel parcel) {
    StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder();
    String packageName = parcel.readString();
    // A null package name fails here with NullPointerException, before it reaches the builder,
    // whose build checks only that setPackageName was called.
    Preconditions.checkNotNull(packageName);
    builder.setPackageName(packageName);
    builder.setTag(parcel.readString());
    builder.setId(parcel.readInt());
    builder.setNotifKey(parcel.readString());
    builder.setRevision(parcel.readLong());
    builder.setOriginalRevision(parcel.readLong());
    builder.setUpdateCount(parcel.readInt());
    return builder.build();
  }

  public StreamItemIdAndRevision[] newArray(int size) {
    return new StreamItemIdAndRevision[size];
  }
}
