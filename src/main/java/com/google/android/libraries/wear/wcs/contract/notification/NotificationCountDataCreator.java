/*
 * Rebuilds a NotificationCountData from a parcel in the order writeToParcel writes it:
 * first-unread flag, unread count, total count, then an empty Bundle.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.NotificationParcels;

class NotificationCountDataCreator implements Parcelable.Creator<NotificationCountData> {
  @Override
  public NotificationCountData createFromParcel(Parcel in) {
    NotificationCountData.Builder data = NotificationCountData.newBuilder();
    // This must use NotificationParcels.readBoolean to match the NotificationParcels.writeBoolean encoding on the
    // write side.
    data.setFirstUnread(NotificationParcels.readBoolean(in));
    data.setUnreadCount(in.readInt());
    data.setTotalCount(in.readInt());
    NotificationCountData result = data.build();
    // Reads past the trailing empty Bundle so the parcel position ends where this object's data
    // ends.
    in.readBundle(); // unused
    return result;
  }

  @Override
  public NotificationCountData[] newArray(int size) {
    return new NotificationCountData[size];
  }
}
