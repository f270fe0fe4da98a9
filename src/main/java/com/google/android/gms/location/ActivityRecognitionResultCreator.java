/*
 * Rebuilds an ActivityRecognitionResult from a safe-parcel record. It reads a version code (id
 * 1000), a DetectedActivity list (id 1), two longs (ids 2 and 3), an int (id 4) and a Bundle (id
 * 5). The cases are listed out of id order, which has no effect because the switch matches on the
 * id alone.
 */
package com.google.android.gms.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ActivityRecognitionResultCreator
implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ActivityRecognitionResult[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList activities = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Ids 2 and 3 default to 0 when absent, id 4 to 0, and ids 1 and 5 to null.
        long longValue = 0L;
        long longValue2 = 0L;
        Bundle bundle = null;
        int intValue = 0;
        int versionCode = 0;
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
                case 5: {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                }
                case 4: {
                    intValue = SafeParcelReader.readInt(parcel, header);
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
                    // Each list element is built by DetectedActivity.CREATOR inside this field's
                    // span.
                    activities = SafeParcelReader.createTypedList(parcel, header, DetectedActivity.CREATOR);
                }
            }
        }
        // Any mismatch between the final position and end, such as a bundle longer than the
        // record, throws ParseException.
        if (parcel.dataPosition() != end) {
            StringBuilder stringBuilder = new StringBuilder(37);
            stringBuilder.append("Overread allowed size end=");
            stringBuilder.append(end);
            throw new SafeParcelReader.ParseException(stringBuilder.toString(), parcel);
        }
        // Version code goes first, then ids 1 to 5 in order.
        return new ActivityRecognitionResult(versionCode, activities, longValue, longValue2, intValue, bundle);
    }
}
