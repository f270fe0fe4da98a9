package com.google.android.clockwork.common.stream;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a StreamItemGroupId through its parcel constructor. */
final class StreamItemGroupIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new StreamItemGroupId(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StreamItemGroupId[size];
    }
}
