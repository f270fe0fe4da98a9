package com.google.android.clockwork.home.localedition.packages.client;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link CompanionPackage} back from the parcel layout its writeToParcel writes. */
final class CompanionPackageCreator implements Parcelable.Creator<CompanionPackage> {
    @Override
    public CompanionPackage createFromParcel(Parcel parcel) {
        return new CompanionPackage(parcel);
    }

    @Override
    public CompanionPackage[] newArray(int size) {
        return new CompanionPackage[size];
    }
}
