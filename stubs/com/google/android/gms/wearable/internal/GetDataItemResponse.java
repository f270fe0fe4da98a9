// Stand-in for the Play services wearable data layer's GetDataItemResponse: , as the wearable
// service answers (status code at field 2, value at field 3).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetDataItemResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new GetDataItemResponseCreator();

    public final int statusCode;
    public final DataItemParcelable dataItem;

    public GetDataItemResponse(int statusCode, DataItemParcelable dataItem) {
        this.statusCode = statusCode;
        this.dataItem = dataItem;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        SafeParcelWriter.writeParcelable(out, 3, dataItem, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
