/*
 * Parcelable creator that delegates to the package-private RemoteStreamItemId(Parcel) constructor,
 * which reads the creator node ID and then the item ID.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import android.os.Parcel;
import android.os.Parcelable;

class RemoteStreamItemIdCreator implements Parcelable.Creator<RemoteStreamItemId> {
  @Override
  public RemoteStreamItemId createFromParcel(Parcel in) {
    return new RemoteStreamItemId(in);
  }

  @Override
  public RemoteStreamItemId[] newArray(int size) {
    return new RemoteStreamItemId[size];
  }
}
