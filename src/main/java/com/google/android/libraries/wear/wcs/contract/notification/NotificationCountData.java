package com.google.android.libraries.wear.wcs.contract.notification;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import unnamed.NotificationParcels;

/** Contains data used to update the notification count on-watch hardware. */
@AutoValue
public abstract class NotificationCountData implements Parcelable {

  /**
   * All three properties must be set before build(). Nothing checks that the counts are
   * non-negative or that unread does not exceed total.
   */
  public static Builder newBuilder() {
    return new AutoValue_NotificationCountData$Builder();
  }
  /** Whether this unread is the first unread in the stream. */
  public abstract boolean getFirstUnread();

  /** The number of unread items. */
  public abstract int getUnreadCount();

  /** The total number of items in the stream. */
  public abstract int getTotalCount();

  /** Builder for {@link NotificationCountData} */
  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setFirstUnread(boolean value);

    public abstract Builder setUnreadCount(int value);

    public abstract Builder setTotalCount(int value);

    public abstract NotificationCountData build();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The order is first-unread flag, unread count, total count, then an empty Bundle.
   * NotificationCountDataCreator reads in the same order and discards the Bundle.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    NotificationParcels.writeBoolean(getFirstUnread(), dest);
    dest.writeInt(getUnreadCount());
    dest.writeInt(getTotalCount());
    dest.writeBundle(new Bundle());
  }

  public static final Parcelable.Creator<NotificationCountData> CREATOR =
      new NotificationCountDataCreator();
}
