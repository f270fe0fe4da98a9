/*
 * Rebuilds a GetConfigsResponse from a Parcel, with field 2 holding the status code and field 3 an
 * array of ConnectionConfiguration objects; other ids are skipped until the object's end offset,
 * and the position must stop exactly there.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.ConnectionConfiguration;

public final class GetConfigsResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Null when field 3 is absent, which differs from a zero-length array written into the
        // field.
        ConnectionConfiguration[] connectionConfigurations = null;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    // Each element is rebuilt with ConnectionConfiguration.CREATOR, whose newArray
                    // supplies the array, so the cast matches the runtime type.
                    connectionConfigurations = (ConnectionConfiguration[]) SafeParcelReader.createTypedArray(parcel, header, ConnectionConfiguration.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GetConfigsResponse(statusCode, connectionConfigurations);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetConfigsResponse[size];
    }
}
