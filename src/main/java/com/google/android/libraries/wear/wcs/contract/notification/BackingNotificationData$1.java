/*
 * Rebuilds BackingNotificationData from a Parcel by reading the fields in exactly the order
 * writeToParcel writes them. Any change to one side must be mirrored in the other, or later fields
 * are misread.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.NotificationParcels;

class BackingNotificationData$1 implements Parcelable.Creator<BackingNotificationData> {
  public BackingNotificationData$1() {
  }

  @Override
  public BackingNotificationData createFromParcel(Parcel in) {
    return BackingNotificationData.create(in.readInt(), in.createLongArray(), in.readInt(), in.readInt(), NotificationParcels.readBoolean(in), NotificationParcels.readCharSequenceList(in), NotificationParcels.readBoolean(in), NotificationParcels.readBoolean(in));
  }

  @Override
  public BackingNotificationData[] newArray(int size) {
    return new BackingNotificationData[size];
  }
}
