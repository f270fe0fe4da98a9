package com.google.android.clockwork.home.localedition.packages.client;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link GetPackagesResponse2} back from the parcel layout its writeToParcel writes. */
final class GetPackagesResponse2Creator implements Parcelable.Creator<GetPackagesResponse2> {
    @Override
    public GetPackagesResponse2 createFromParcel(Parcel parcel) {
        return new GetPackagesResponse2(parcel);
    }

    @Override
    public GetPackagesResponse2[] newArray(int size) {
        return new GetPackagesResponse2[size];
    }
}
