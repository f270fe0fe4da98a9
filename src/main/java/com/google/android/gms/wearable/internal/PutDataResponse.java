package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.TypedParcelableCreator;
import unnamed.WearUtils2;

public class PutDataResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelableCreator(8);
    public final int statusCode;
    public final DataItemParcelable dataItem;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = WearUtils2.beginObjectHeader(out);
        WearUtils2.writeInt(out, 2, statusCode);
        // The data item is nested using the caller's flags. Status is id 2 and the item is id 3,
        // and the reading side must use the same ids.
        WearUtils2.writeParcelable(out, 3, dataItem, flags, false);
        WearUtils2.finishObjectHeader(out, i);
    }

    public PutDataResponse(int statusCode, DataItemParcelable dataItem) {
        this.statusCode = statusCode;
        this.dataItem = dataItem;
    }
}
