/*
 * Rebuilds a ChannelReceiveFileResponse from a Parcel, reading field headers up to the end offset
 * returned for the object header and keeping only field 2, the status code.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ChannelReceiveFileResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Fields with other ids are skipped by their encoded length, so the loop stays
                    // aligned on the next header instead of misreading payload bytes as a header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ChannelReceiveFileResponse(statusCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ChannelReceiveFileResponse[size];
    }
}
