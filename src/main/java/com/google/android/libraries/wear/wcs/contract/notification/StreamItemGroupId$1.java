/*
 * Supplies the Parcelable.Creator behind StreamItemGroupId.CREATOR. It rebuilds an id through the
 * package-private Parcel constructor and allocates typed arrays for unparceling.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link StreamItemGroupId} instances from a Parcel. */
class StreamItemGroupId$1 implements Parcelable.Creator<StreamItemGroupId> {
  @Override
  public StreamItemGroupId createFromParcel(Parcel in) {
    return new StreamItemGroupId(in);
  }

  public StreamItemGroupId[] newArray(int size) {
    return new StreamItemGroupId[size];
  }
}
