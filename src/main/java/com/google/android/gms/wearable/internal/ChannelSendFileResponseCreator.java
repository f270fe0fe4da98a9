/*
 * Rebuilds a ChannelSendFileResponse from a Parcel: each field header is read and dispatched by id
 * until the end offset of the object, with field 2 giving the status code and all others skipped.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ChannelSendFileResponseCreator implements Parcelable.Creator {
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
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails the read unless the position has landed exactly on the end offset, so a field
        // whose length overran the object is not quietly accepted.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ChannelSendFileResponse(statusCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ChannelSendFileResponse[size];
    }
}
