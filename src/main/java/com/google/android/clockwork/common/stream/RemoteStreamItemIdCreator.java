package com.google.android.clockwork.common.stream;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a RemoteStreamItemId through its parcel constructor. */
final class RemoteStreamItemIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new RemoteStreamItemId(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RemoteStreamItemId[size];
    }
}
