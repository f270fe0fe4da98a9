/*
 * Rebuilds a GetCapabilityResponse from a Parcel: field 2 gives the status code and field 3 a
 * nested CapabilityInfoParcelable read through its own CREATOR, while other ids are skipped. The
 * loop stops at the end offset taken from the object header, and the position must land exactly
 * there.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GetCapabilityResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 3 is absent, and that null goes to the constructor as is.
        CapabilityInfoParcelable capabilityInfoParcelable = null;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    capabilityInfoParcelable = (CapabilityInfoParcelable) SafeParcelReader.createParcelable(parcel, header, CapabilityInfoParcelable.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GetCapabilityResponse(statusCode, capabilityInfoParcelable);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetCapabilityResponse[size];
    }
}
