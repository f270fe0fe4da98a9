package com.google.android.clockwork.home.ios.sendmessage;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads the number, then the type, in the order writeToParcel writes them. */
final class AutoValue_PhoneNumber$Creator implements Parcelable.Creator<AutoValue_PhoneNumber> {
    @Override
    public AutoValue_PhoneNumber createFromParcel(Parcel in) {
        return new AutoValue_PhoneNumber(in.readString(), in.readInt());
    }

    @Override
    public AutoValue_PhoneNumber[] newArray(int size) {
        return new AutoValue_PhoneNumber[size];
    }
}
