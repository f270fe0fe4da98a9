/*
 * Reads an OngoingActivityItem back from a Parcel in write order: the id Parcelable, then the
 * Bundle.
 */
package com.google.android.libraries.wear.wcs.contract.ongoingactivity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

class OngoingActivityItemCreator implements Parcelable.Creator {
  public OngoingActivityItemCreator() {
  }

  @Override
  public OngoingActivityItem createFromParcel(Parcel in) {
    // Java evaluates the arguments left to right, so the id is read before the Bundle. A null id
    // or Bundle from the parcel makes create throw NullPointerException.
    return OngoingActivityItem.create((OngoingActivityId) in.readParcelable(OngoingActivityId.class.getClassLoader()), in.readBundle(Bundle.class.getClassLoader()));
  }

  @Override
  public OngoingActivityItem[] newArray(int size) {
    return new OngoingActivityItem[size];
  }
}
