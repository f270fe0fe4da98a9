/*
 * Rebuilds an OngoingActivityId from a Parcel, reading the package name before the id.
 */
package com.google.android.libraries.wear.wcs.contract.ongoingactivity;

import com.google.common.base.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;


class OngoingActivityIdCreator implements Parcelable.Creator {
  public OngoingActivityIdCreator() {
  }

  @Override
  public OngoingActivityId createFromParcel(Parcel parcel) {
    String packageName = parcel.readString();
    // A null string read from the parcel fails here with NullPointerException, before the id is
    // read.
    Preconditions.checkNotNull(packageName);
    return OngoingActivityId.create(packageName, parcel.readInt());
  }

  @Override
  public OngoingActivityId[] newArray(int size) {
    return new OngoingActivityId[size];
  }
}
