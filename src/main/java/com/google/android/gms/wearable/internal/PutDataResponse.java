/*
 * Returns the result of storing a data item, with a status code as field 2 and the
 * DataItemParcelable as nested field 3 of a safe parcel.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;


public class PutDataResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PutDataResponseCreator();
    public final int statusCode;
    public final DataItemParcelable dataItem;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        // The caller's flags go through to the nested item's own write, and a null item is
        // skipped.
        SafeParcelWriter.writeParcelable(out, 3, dataItem, flags, false);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    public PutDataResponse(int statusCode, DataItemParcelable dataItem) {
        this.statusCode = statusCode;
        this.dataItem = dataItem;
    }
}
