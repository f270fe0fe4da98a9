package com.google.android.clockwork.common.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.ByteString;

import unnamed.CalendarParcelCreator;

/** Contact details of an event attendee; the values live in AutoValue_ContactInfo. */
public abstract class ContactInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new CalendarParcelCreator(14);

    public abstract int getContactId();

    public abstract String getEmail();

    public abstract String getDisplayName();

    /** The contact's picture, or null when it has none. */
    public abstract ByteString getProfileAssetData();

    @Override
    public final int describeContents() {
        return 0;
    }

    /** Writes contactId, email, displayName and the picture bytes, the order CalendarParcelCreator reads. */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(getContactId());
        parcel.writeString(getEmail());
        parcel.writeString(getDisplayName());
        ByteString profileAssetData = getProfileAssetData();
        parcel.writeByteArray(profileAssetData == null ? null : profileAssetData.toByteArray());
    }
}
