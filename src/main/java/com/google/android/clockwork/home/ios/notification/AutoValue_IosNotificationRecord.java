/*
 * Parcelable form of an iOS notification record. The constructor hands all thirteen values to the
 * superclass, and writeToParcel writes them in a fixed order. Whatever reads the parcel back
 * through CREATOR must use that same order and the same types.
 */
package com.google.android.clockwork.home.ios.notification;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ContactCreator;

/**
 * Auto-generated Parcelable implementation of {@link IosNotificationRecord}.
 */
public final class AutoValue_IosNotificationRecord extends $AutoValue_IosNotificationRecord {

    public static final Parcelable.Creator CREATOR =
            new ContactCreator((boolean[]) null);

    public AutoValue_IosNotificationRecord(int id,
            String bundleId,
            String notificationText,
            String title,
            String subtitle,
            String displayName,
            long creationTimeInMillis,
            boolean deleted,
            byte eventId,
            AncsEventFlags ancsEventFlags,
            byte categoryId,
            byte categoryCount,
            Parcelable attachment) {
        super(id, bundleId, notificationText, title, subtitle, displayName, creationTimeInMillis, deleted, eventId,
                ancsEventFlags, categoryId, categoryCount, attachment);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(bundleId);
        parcel.writeString(notificationText);
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeString(displayName);
        parcel.writeLong(creationTimeInMillis);
        // The boolean is written as an int: 1 for true, 0 for false.
        parcel.writeInt(deleted ? 1 : 0);
        // Byte fields are widened to int, so a reader must narrow them back; for example, byte -1
        // is written as int -1.
        parcel.writeInt(eventId);
        // writeParcelable writes the class name before the contents, and a null value is written
        // as a null marker.
        parcel.writeParcelable(eventFlags, i);
        parcel.writeInt(categoryId);
        parcel.writeInt(categoryCount);
        // The attachment can be any Parcelable, and the flags are passed through to its own
        // writeToParcel.
        parcel.writeParcelable(attachment, i);
    }
}
