package com.google.android.clockwork.home.localedition.packages.client;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link CompanionPackage2} back from the parcel layout its writeToParcel writes. */
final class CompanionPackage2Creator implements Parcelable.Creator<CompanionPackage2> {
    @Override
    public CompanionPackage2 createFromParcel(Parcel parcel) {
        return new CompanionPackage2(parcel);
    }

    @Override
    public CompanionPackage2[] newArray(int size) {
        return new CompanionPackage2[size];
    }
}
