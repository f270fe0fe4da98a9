/*
 * Abstract value describing an incoming notification's flags, requested vibration, defaults,
 * color, style and remote view strings, which also writes itself to a Parcel. Instances are made
 * through create. CREATOR reads back exactly what writeToParcel wrote, field by field and in the
 * same order.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import com.google.common.collect.ImmutableList;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.NotificationParcels;

/** Contains data about an incoming notification. */
public abstract class BackingNotificationData implements Parcelable {

  public abstract int getFlags();

  public abstract long[] getRequestedVibrate();

  public abstract int getNotificationDefaults();

  public abstract int getNotificationColor();

  public abstract boolean isMessagingStyle();

  public abstract ImmutableList getRemoteViewStrings();

  public abstract boolean isHasCustomNotificationSound();

  public abstract boolean isStartScrollBottomRequested();

  /**
   * The remote view strings are stored as the result of ImmutableList.p, and getRemoteViewStrings returns
   * that value.
   */
  public static BackingNotificationData create(
      int flags,
      long[] requestedVibrate,
      int notificationDefaults,
      int notificationColor,
      boolean isMessagingStyle,
      List<CharSequence> remoteViewStrings,
      boolean hasCustomNotificationSound,
      boolean startScrollBottomRequested) {
    // The list is copied into an ImmutableList, so later changes to the caller's list are not
    // seen. Guava's copyOf throws NullPointerException on a null list or a null element.
    return new AutoValue_BackingNotificationData(
        flags,
        requestedVibrate,
        notificationDefaults,
        notificationColor,
        isMessagingStyle,
        ImmutableList.copyOf(remoteViewStrings),
        hasCustomNotificationSound,
        startScrollBottomRequested);
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcelled data holds no file descriptors.
    return 0;
  }

  public static final Parcelable.Creator<BackingNotificationData> CREATOR =
      new BackingNotificationData$1();

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order is flags, vibration array, defaults, color, messaging-style flag, string list,
    // custom-sound flag, then scroll-to-bottom flag; the creator reads in this same order.
    dest.writeInt(getFlags());
    dest.writeLongArray(getRequestedVibrate());
    dest.writeInt(getNotificationDefaults());
    dest.writeInt(getNotificationColor());
    NotificationParcels.writeBoolean(isMessagingStyle(), dest);
    NotificationParcels.writeCharSequenceList(getRemoteViewStrings(), dest, flags);
    NotificationParcels.writeBoolean(isHasCustomNotificationSound(), dest);
    NotificationParcels.writeBoolean(isStartScrollBottomRequested(), dest);
  }
}
