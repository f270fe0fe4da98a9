package com.google.android.clockwork.common.stream;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a StreamItemIdAndRevision in the order its writeToParcel writes the fields. */
final class StreamItemIdAndRevisionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.builder();
        builder.setPackageName(parcel.readString());
        builder.tag = parcel.readString();
        builder.id = parcel.readInt();
        builder.notifKey = parcel.readString();
        builder.revision = parcel.readLong();
        builder.originalRevision = parcel.readLong();
        builder.updateCount = parcel.readInt();
        return builder.build();
    }

    @Override
    public final Object[] newArray(int size) {
        return new StreamItemIdAndRevision[size];
    }
}
