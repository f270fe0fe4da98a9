package com.google.android.clockwork.home.localedition.packages.client;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link GetPackagesResponse} back from the parcel layout its writeToParcel writes. */
final class GetPackagesResponseCreator implements Parcelable.Creator<GetPackagesResponse> {
    @Override
    public GetPackagesResponse createFromParcel(Parcel parcel) {
        return new GetPackagesResponse(parcel);
    }

    @Override
    public GetPackagesResponse[] newArray(int size) {
        return new GetPackagesResponse[size];
    }
}
