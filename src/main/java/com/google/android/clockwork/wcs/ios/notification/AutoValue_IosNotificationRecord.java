/*
 * Parcelable form of the notification record: it passes all thirteen fields to the superclass and
 * writes them to a Parcel in a fixed order. CREATOR reads them back in that same order.
 */
package com.google.android.clockwork.wcs.ios.notification;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_IosNotificationRecord extends $AutoValue_IosNotificationRecord {

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override
    public AutoValue_IosNotificationRecord createFromParcel(Parcel in) {
      // The reads must follow writeToParcel's order exactly, since a Parcel holds no field names,
      // and one misplaced read shifts every later field.
      return new AutoValue_IosNotificationRecord(
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readLong(),
          in.readInt() == 1,
          (byte) in.readInt(),
          (AncsEventFlags) in.readParcelable(IosNotificationRecord.class.getClassLoader()),
          (byte) in.readInt(),
          (byte) in.readInt(),
          (Parcelable) in.readParcelable(IosNotificationRecord.class.getClassLoader()));
    }

    @Override
    public AutoValue_IosNotificationRecord[] newArray(int size) {
      return new AutoValue_IosNotificationRecord[size];
    }};

  public AutoValue_IosNotificationRecord(
      int id,
      String bundleId,
      String notificationText,
      String title,
      String subtitle,
      String displayName,
      long creationTimeInMillis,
      boolean deleted,
      byte eventId,
      AncsEventFlags eventFlags,
      byte categoryId,
      byte categoryCount,
      Parcelable tag) {
    super(id,
        bundleId,
        notificationText,
        title,
        subtitle,
        displayName,
        creationTimeInMillis,
        deleted,
        eventId,
        eventFlags,
        categoryId,
        categoryCount,
        tag);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(bundleId);
    dest.writeString(notificationText);
    dest.writeString(title);
    dest.writeString(subtitle);
    dest.writeString(displayName);
    dest.writeLong(creationTimeInMillis);
    dest.writeInt(deleted ? 1 : 0);
    dest.writeInt(eventId);
    dest.writeParcelable(eventFlags, flags);
    dest.writeInt(categoryId);
    dest.writeInt(categoryCount);
    dest.writeParcelable(tag, flags);
  }
}
