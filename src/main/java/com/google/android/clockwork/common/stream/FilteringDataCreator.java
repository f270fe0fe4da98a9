package com.google.android.clockwork.common.stream;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a FilteringData through its parcel constructor. */
final class FilteringDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new FilteringData(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FilteringData[size];
    }
}
