/*
 * Rebuilds a GetFdForAssetResponse from a Parcel, reading field headers up to the end offset of
 * the object: field 2 sets the status code, field 3 a ParcelFileDescriptor read through its
 * CREATOR, and any other id is skipped by its encoded length.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GetFdForAssetResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int statusCode = 0;
        // Null if field 3 never appears; a repeated field 3 replaces the earlier descriptor with
        // the later one.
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
        // Status code comes first in the constructor call, even though the descriptor is declared
        // second among the locals above.
        return new GetFdForAssetResponse(statusCode, parcelFileDescriptor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetFdForAssetResponse[size];
    }
}
