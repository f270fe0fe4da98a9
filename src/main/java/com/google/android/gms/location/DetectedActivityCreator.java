/*
 * Rebuilds a DetectedActivity from a version code (id 1000) and two ints (ids 1 and 2), all
 * starting at 0. Unknown ids are skipped, and the object is returned only when the position stops
 * exactly at the record's end.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DetectedActivityCreator
implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new DetectedActivity[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        int versionCode = 0;
        int intValue2 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // With duplicate ids, the last occurrence wins.
            switch (0xFFFF & header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 1000: {
                    versionCode = SafeParcelReader.readInt(parcel, header);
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
        // Matching ends return at once; any other position, for example one past end, falls
        // through to the exception.
        if (parcel.dataPosition() == end) {
            // Arguments are the version code, then id 1, then id 2.
            return new DetectedActivity(versionCode, intValue, intValue2);
        }
        StringBuilder stringBuilder = new StringBuilder(37);
        stringBuilder.append("Overread allowed size end=");
        stringBuilder.append(end);
        throw new SafeParcelReader.ParseException(stringBuilder.toString(), parcel);
    }
}
