package com.google.android.clockwork.home.localedition.packages.client;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link WearablePackage2} back from the parcel layout its writeToParcel writes. */
final class WearablePackage2Creator implements Parcelable.Creator<WearablePackage2> {
    @Override
    public WearablePackage2 createFromParcel(Parcel parcel) {
        return new WearablePackage2(parcel);
    }

    @Override
    public WearablePackage2[] newArray(int size) {
        return new WearablePackage2[size];
    }
}
