/*
 * Rebuilds a RemoveLocalCapabilityResponse from a Parcel, reading field headers up to the end
 * offset from the object header, taking field 2 as the status code and skipping any other id.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RemoveLocalCapabilityResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 if field 2 is absent; a second field 2 overwrites the first.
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
        return new RemoveLocalCapabilityResponse(statusCode);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size whose slots all start null.
        return new RemoveLocalCapabilityResponse[size];
    }
}
