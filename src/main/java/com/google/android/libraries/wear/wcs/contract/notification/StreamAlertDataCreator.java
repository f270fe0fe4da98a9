/*
 * Parcelable creator that delegates reading to the package-private StreamAlertData(Parcel)
 * constructor and sizes typed arrays for the framework.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import android.os.Parcel;
import android.os.Parcelable;

class StreamAlertDataCreator implements Parcelable.Creator<StreamAlertData> {
  @Override
  public StreamAlertData createFromParcel(Parcel source) {
    return new StreamAlertData(source);
  }

  @Override
  public StreamAlertData[] newArray(int size) {
    return new StreamAlertData[size];
  }
}
