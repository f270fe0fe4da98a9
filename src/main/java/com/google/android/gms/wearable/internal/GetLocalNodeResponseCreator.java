/*
 * Rebuilds a GetLocalNodeResponse from a Parcel: field 2 is read as the status code and field 3 as
 * a nested NodeParcelable through NodeParcelable.CREATOR, while other ids are skipped until the
 * end offset from the object header.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GetLocalNodeResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Kept null when field 3 is absent, so a response may carry only a status code.
        NodeParcelable nodeParcelable = null;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    nodeParcelable = (NodeParcelable) SafeParcelReader.createParcelable(parcel, header, NodeParcelable.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the position sits exactly on the end offset after the loop.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GetLocalNodeResponse(statusCode, nodeParcelable);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetLocalNodeResponse[size];
    }
}
