/*
 * Rebuilds a GetChannelOutputStreamResponse from a Parcel by the same header loop: field 2 sets
 * the status code, field 3 supplies a ParcelFileDescriptor read through its CREATOR, and other ids
 * are skipped up to the object's end offset.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GetChannelOutputStreamResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int statusCode = 0;
        // Remains null when field 3 is missing, while the status code keeps its default of 0 if
        // field 2 is missing too.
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
        // Throws unless the last field ended exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GetChannelOutputStreamResponse(statusCode, parcelFileDescriptor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetChannelOutputStreamResponse[size];
    }
}
