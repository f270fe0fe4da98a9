/*
 * Rebuilds a GetChannelInputStreamResponse from a Parcel, reading the status code from field 2 and
 * a ParcelFileDescriptor from field 3 through ParcelFileDescriptor.CREATOR; any other id is
 * skipped until the end offset from the object header.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GetChannelInputStreamResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int statusCode = 0;
        // Left null if field 3 never appears; the response is then built with a status code and no
        // descriptor.
        ParcelFileDescriptor parcelFileDescriptor = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    parcelFileDescriptor = (ParcelFileDescriptor) SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the constructor's order, status code first, whatever order the fields
        // were read in.
        return new GetChannelInputStreamResponse(statusCode, parcelFileDescriptor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetChannelInputStreamResponse[size];
    }
}
