/*
 * Flattens a notification record into a Parcel and rebuilds it. writeToParcel writes the fifteen
 * fields in a fixed order, and CREATOR reads them back in that same order and passes them to the
 * constructor, which hands them unchanged to the superclass. The byte fields travel as ints and
 * are narrowed back by a cast, so a field added or moved must change in both places at once.
 */
package com.google.android.clockwork.wcs.ios.notification.common;

import android.os.Parcel;
import android.os.Parcelable;

/** The parcelable form of an IosNotificationRecord: the fields are written and read in one order. */
public final class AutoValue_IosNotificationRecord extends $AutoValue_IosNotificationRecord {

  /**
   * The platform looks up this public static CREATOR field when a Parcel holds this class.
   */
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override
    public AutoValue_IosNotificationRecord createFromParcel(Parcel in) {
      // Arguments are read in the exact order writeToParcel writes them. Nested parcelables are
      // loaded with IosNotificationRecord's class loader.
      return new AutoValue_IosNotificationRecord(
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readLong(),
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
      String replyId,
      long creationTimeInMillis,
      long watchReceiptTimeInMillis,
      boolean deleted,
      byte eventId,
      AncsEventFlags eventFlags,
      byte categoryId,
      byte categoryCount,
      Parcelable parcelable) {
    super(id, bundleId, notificationText, title, subtitle, displayName, replyId, creationTimeInMillis,
        watchReceiptTimeInMillis, deleted, eventId, eventFlags, categoryId, categoryCount, parcelable);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Parcel strings may be null; readString gives back the null that writeString recorded.
    dest.writeInt(id);
    dest.writeString(bundleId);
    dest.writeString(notificationText);
    dest.writeString(title);
    dest.writeString(subtitle);
    dest.writeString(displayName);
    dest.writeString(replyId);
    dest.writeLong(creationTimeInMillis);
    dest.writeLong(watchReceiptTimeInMillis);
    // Written as 1 or 0. On read, any value other than 1 becomes false.
    dest.writeInt(deleted ? 1 : 0);
    // eventId is widened from byte to int here and cast back on read, so any byte survives; for
    // example byte -1 is written as int -1 and read back as (byte) -1.
    dest.writeInt(eventId);
    // writeParcelable records the class name before the object, so a null eventFlags reads back as
    // null.
    dest.writeParcelable(eventFlags, flags);
    dest.writeInt(categoryId);
    dest.writeInt(categoryCount);
    dest.writeParcelable(parcelable, flags);
  }
}
