/*
 * Rebuilds a GetDataItemResponse from a Parcel: field 2 gives the status code and field 3 a nested
 * DataItemParcelable read through DataItemParcelable.CREATOR, with unknown ids skipped up to the
 * end offset from the object header.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GetDataItemResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 3 is absent; the status code likewise stays 0 without field 2.
        DataItemParcelable dataItemParcelable = null;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    dataItemParcelable = (DataItemParcelable) SafeParcelReader.createParcelable(parcel, header, DataItemParcelable.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The read fails if the walk did not finish exactly on the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GetDataItemResponse(statusCode, dataItemParcelable);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetDataItemResponse[size];
    }
}
