/*
 * Rebuilds an AddLocalCapabilityResponse from a Parcel by reading field headers until the end
 * offset given by the object header, taking field 2 as the status code and skipping every other
 * field id.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AddLocalCapabilityResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 when the parcel has no field 2; if field 2 appears twice, the later read
        // overwrites the earlier one.
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AddLocalCapabilityResponse(statusCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AddLocalCapabilityResponse[size];
    }
}
