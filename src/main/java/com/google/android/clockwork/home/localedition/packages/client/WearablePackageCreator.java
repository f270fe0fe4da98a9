package com.google.android.clockwork.home.localedition.packages.client;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link WearablePackage} back from the parcel layout its writeToParcel writes. */
final class WearablePackageCreator implements Parcelable.Creator<WearablePackage> {
    @Override
    public WearablePackage createFromParcel(Parcel parcel) {
        return new WearablePackage(parcel);
    }

    @Override
    public WearablePackage[] newArray(int size) {
        return new WearablePackage[size];
    }
}
