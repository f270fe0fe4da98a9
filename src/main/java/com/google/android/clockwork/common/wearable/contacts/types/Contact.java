/*
 * Holds one contact's id, name, photo URI, phone number and favorite flag as final fields. It is
 * built either from a Parcel or from a ContactData; both constructors reject a null display name
 * or phone number, and writeToParcel writes the fields in the exact order the Parcel constructor
 * reads them.
 */
package com.google.android.clockwork.common.wearable.contacts.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;

import unnamed.ContactCreator;
import unnamed.ContactData;

/** Wrapper representing the information about a contact. */
public final class Contact implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ContactCreator((short[]) null);
    public final long contactId;

    public final String displayName;

    public final String photoUri;

    public final String phoneNumber;

    public final boolean isFavorite;

    public Contact(final Parcel in) {
        contactId = in.readLong();
        String displayNameValue = in.readString();
        // Preconditions.checkNotNull throws NullPointerException, so a parcel with a null display
        // name fails here and builds no object.
        Preconditions.checkNotNull(displayNameValue);
        displayName = displayNameValue;
        // photoUri may be null here; Parcel.readString returns null for a string written as null.
        photoUri = in.readString();
        String phoneNumberValue = in.readString();
        Preconditions.checkNotNull(phoneNumberValue);
        phoneNumber = phoneNumberValue;
        // Only byte 1 maps to true; 0 or any other value reads as false.
        isFavorite = (in.readByte() == 1 ? true : false);
    }

    public Contact(final ContactData contactData) {
        contactId = contactData.contactId;
        String displayNameValue = contactData.displayName;
        Preconditions.checkNotNull(displayNameValue);
        displayName = displayNameValue;
        // photoUri is the only string here not checked for null.
        photoUri = contactData.photoUri;
        String phoneNumberValue = contactData.phoneNumber;
        Preconditions.checkNotNull(phoneNumberValue);
        phoneNumber = phoneNumberValue;
        isFavorite = contactData.isFavorite;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(contactId);
        dest.writeString(displayName);
        dest.writeString(photoUri);
        dest.writeString(phoneNumber);
        // Writes 1 or 0, matching the Parcel constructor, which treats only 1 as true.
        dest.writeByte((byte) (isFavorite ? 1 : 0));
    }
}
