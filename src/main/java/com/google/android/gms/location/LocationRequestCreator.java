/*
 * Rebuilds a LocationRequest from a safe-parcel record holding a version code (id 1000) and eight
 * fields (ids 1 to 8). Each field is held in a local that starts at a fixed value, and a matching
 * record overwrites it. Unknown ids are skipped by length, and the object is built only after the
 * position is confirmed to end exactly at the record's end offset.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationRequestCreator
implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new LocationRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        // Start values for absent ids: 1 gives 102, 2 gives 3600000, 3 gives 600000, 4 gives
        // false, 5 gives Long.MAX_VALUE, 6 gives Integer.MAX_VALUE, 7 gives 0.0f and 8 gives 0.
        long longValue = 3600000L;
        long longValue2 = 600000L;
        boolean flag = false;
        long longValue3 = Long.MAX_VALUE;
        int intValue2 = Integer.MAX_VALUE;
        float floatValue = 0.0f;
        long longValue4 = 0L;
        int intValue = 102;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // A record holding only id 1 = 100 yields 100 for the first field and every other
            // start value unchanged.
            switch (0xFFFF & header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 1000: {
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 8: {
                    longValue4 = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 7: {
                    floatValue = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                case 6: {
                    intValue2 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 5: {
                    longValue3 = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 4: {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 3: {
                    longValue2 = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 2: {
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 1: {
                    intValue = SafeParcelReader.readInt(parcel, header);
                }
            }
        }
        // Throws when a field's payload ran beyond end instead of returning a partly filled
        // request.
        if (parcel.dataPosition() != end) {
            StringBuilder stringBuilder = new StringBuilder(37);
            stringBuilder.append("Overread allowed size end=");
            stringBuilder.append(end);
            throw new SafeParcelReader.ParseException(stringBuilder.toString(), parcel);
        }
        // Arguments follow the version code in id order 1 to 8.
        return new LocationRequest(versionCode, intValue, longValue, longValue2, flag, longValue3, intValue2, floatValue, longValue4);
    }
}
