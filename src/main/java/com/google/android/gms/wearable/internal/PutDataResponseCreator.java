/*
 * Rebuilds a PutDataResponse from a Parcel: the header loop reads field 2 as the status code and
 * field 3 as a nested DataItemParcelable through DataItemParcelable.CREATOR, skipping other ids up
 * to the object's end offset.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PutDataResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null without field 3, while the status code stays 0 without field 2.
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
        // The read fails unless the position ends exactly on the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PutDataResponse(statusCode, dataItemParcelable);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PutDataResponse[size];
    }
}
