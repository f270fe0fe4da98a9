/*
 * Rebuilds a Configuration from a safe-parcel record by reading an int, a typed Flag array and a
 * string array by field id. It skips unknown fields and checks that reading ends exactly at the
 * record's end.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for absent fields: 0 for the int, null for both arrays.
        int i = 0;
        String[] strArr = null;
        Flag[] flagArr = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            switch (SafeParcelReader.getFieldId(readInt)) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    // Each element is decoded with Flag.CREATOR, so the nested flags go through
                    // FlagCreator's rules.
                    flagArr = (Flag[]) SafeParcelReader.createTypedArray(parcel, readInt, Flag.CREATOR);
                    break;
                case 4:
                    strArr = SafeParcelReader.createStringArray(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Constructor order is int, flags, strings, which differs from field-id order (2, 4, 3);
        // swapping the two arrays here would fail to compile only because their types differ.
        return new Configuration(i, flagArr, strArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Configuration[i];
    }
}
