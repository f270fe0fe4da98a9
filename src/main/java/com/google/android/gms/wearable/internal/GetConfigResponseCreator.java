/*
 * Rebuilds a GetConfigResponse from a Parcel, reading field 2 as the status code and field 3 as a
 * nested ConnectionConfiguration, and skipping other ids until the end offset from the object
 * header. Either value keeps its default, 0 or null, when its field is absent.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.ConnectionConfiguration;

public final class GetConfigResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ConnectionConfiguration connectionConfiguration = null;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    // The nested configuration is parsed by ConnectionConfiguration.CREATOR from
                    // the bytes that this field's header covers.
                    connectionConfiguration = (ConnectionConfiguration) SafeParcelReader.createParcelable(parcel, header, ConnectionConfiguration.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GetConfigResponse(statusCode, connectionConfiguration);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetConfigResponse[size];
    }
}
