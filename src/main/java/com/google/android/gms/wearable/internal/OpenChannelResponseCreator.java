/*
 * Rebuilds an OpenChannelResponse from a Parcel, with field 2 as the status code and field 3 as a
 * nested ChannelImpl read through ChannelImpl.CREATOR; other ids are skipped until the end offset
 * from the object header.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OpenChannelResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Null when field 3 is missing, and that null is passed to the constructor unchanged.
        ChannelImpl channelImpl = null;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    channelImpl = (ChannelImpl) SafeParcelReader.createParcelable(parcel, header, ChannelImpl.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the walk ended anywhere but the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new OpenChannelResponse(statusCode, channelImpl);
    }

    @Override
    public final Object[] newArray(int size) {
        return new OpenChannelResponse[size];
    }
}
