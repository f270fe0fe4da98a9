/*
 * Rebuilds a LocationAvailability from a version code (id 1000), three ints (ids 1, 2 and 4) and a
 * long (id 3). Each local starts at the value assigned before the loop, so a record that omits a
 * field still produces an object with that value.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationAvailabilityCreator
implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new LocationAvailability[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Start values for absent fields: ids 1 and 2 give 1, id 4 gives 1000, id 3 gives 0 and
        // the version code gives 0.
        int intValue2 = 1;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        long longValue = 0L;
        // This 1000 is only the start value of id 4 and is unrelated to the case label 1000 that
        // reads the version code.
        int intValue3 = 1000;
        int intValue = 1;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 1000: {
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    intValue3 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 2: {
                    intValue2 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 1: {
                    intValue = SafeParcelReader.readInt(parcel, header);
                }
            }
        }
        // The only return path; an overread instead reaches the throw below.
        if (parcel.dataPosition() == end) {
            // The constructor takes id 4 before ids 1 and 2, so for a record with id 1 = 2, id 2 =
            // 3 and id 4 = 5, the arguments are version, 5, 2, 3 and the id 3 long.
            return new LocationAvailability(versionCode, intValue3, intValue, intValue2, longValue);
        }
        StringBuilder stringBuilder = new StringBuilder(37);
        stringBuilder.append("Overread allowed size end=");
        stringBuilder.append(end);
        throw new SafeParcelReader.ParseException(stringBuilder.toString(), parcel);
    }
}
