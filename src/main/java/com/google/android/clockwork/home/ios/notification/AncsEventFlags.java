/*
 * Parcelable value holding a single byte of notification event flags. The parcel constructor reads
 * exactly the one byte that writeToParcel writes, so the two must stay in step. Equality compares
 * only that byte, and the hash is its signed value; for example, the flag byte 0x80 hashes to
 * -128.
 */
package com.google.android.clockwork.home.ios.notification;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ContactCreator;

public final class AncsEventFlags implements Parcelable {
    /**
     * The cast null picks one of the ContactCreator constructor overloads.
     */
    public static final Parcelable.Creator CREATOR = new ContactCreator((int[]) null);
    public final byte flags;

    public AncsEventFlags(Parcel parcel) {
        this.flags = parcel.readByte();
    }

    public AncsEventFlags(byte flags) {
        this.flags = flags;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so a subclass is never equal to this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        return ((AncsEventFlags) obj).flags == this.flags;
    }

    @Override
    public final int hashCode() {
        return this.flags;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(this.flags);
    }
}
