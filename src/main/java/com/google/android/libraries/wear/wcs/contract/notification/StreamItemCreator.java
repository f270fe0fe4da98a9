/*
 * Lets Android rebuild StreamItem objects from a Parcel through StreamItem's Parcel constructor,
 * and allocate arrays of them.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import android.os.Parcel;
import android.os.Parcelable;

/** {@link Parcelable.Creator} for {@code StreamItem} objects. */
class StreamItemCreator implements Parcelable.Creator<StreamItem> {

  @Override
  public StreamItem createFromParcel(Parcel in) {
    return new StreamItem(in);
  }

  @Override
  public StreamItem[] newArray(int size) {
    return new StreamItem[size];
  }
}
