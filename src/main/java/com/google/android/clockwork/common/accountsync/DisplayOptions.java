/*
 * Carries an account type, an account name and an int of display flags across a Parcel; the Parcel
 * constructor reads the three values in the same order that writeToParcel writes them.
 */
package com.google.android.clockwork.common.accountsync;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DisplayOptionsCreator;

public class DisplayOptions implements Parcelable {
    public static final Parcelable.Creator CREATOR = new DisplayOptionsCreator();

    public final String accountType;

    public final String accountName;

    public final int displayFlags;

    /**
     * readValue reads the type tag that writeValue writes, so a null type or name comes back as
     * null.
     */
    public DisplayOptions(Parcel parcel) {
        accountType = (String) parcel.readValue(String.class.getClassLoader());
        accountName = (String) parcel.readValue(String.class.getClassLoader());
        displayFlags = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeValue(accountType);
        out.writeValue(accountName);
        out.writeInt(displayFlags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
