/*
 * Lets Android rebuild StreamAlertDecision objects from a Parcel by passing reading to
 * StreamAlertDecision.createFromParcel, and allocate arrays of them.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable creator for {@link StreamAlertDecision}. */
class StreamAlertDecisionCreator implements Parcelable.Creator<StreamAlertDecision> {
  @Override
  public StreamAlertDecision createFromParcel(Parcel source) {
    return StreamAlertDecision.createFromParcel(source);
  }

  @Override
  public StreamAlertDecision[] newArray(int size) {
    return new StreamAlertDecision[size];
  }
}
