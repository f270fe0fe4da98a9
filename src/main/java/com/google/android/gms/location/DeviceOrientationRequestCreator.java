/*
 * Rebuilds a DeviceOrientationRequest from a safe-parcel encoding by reading tagged fields up to
 * the end offset from the object header. Unknown ids are skipped. The locals start at non-zero
 * defaults, so an omitted field gets those values rather than zero.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DeviceOrientationRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Example: a parcel holding only field 3 yields flag true, first long 50, second long
        // Long.MAX_VALUE and int Integer.MAX_VALUE. Only the float comes from the parcel.
        long firstLong = 50;
        long secondLong = Long.MAX_VALUE;
        float floatValue = 0.0f;
        boolean flag = true;
        int intValue = Integer.MAX_VALUE;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    flag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 2:
                    firstLong = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 3:
                    floatValue = SafeParcelReader.readFloat(parcel, readHeader);
                    break;
                case 4:
                    secondLong = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 5:
                    intValue = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Constructor order is flag, first long, float, second long, int, which matches field ids
        // 1 to 5.
        return new DeviceOrientationRequest(flag, firstLong, floatValue, secondLong, intValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new DeviceOrientationRequest[size];
    }
}
