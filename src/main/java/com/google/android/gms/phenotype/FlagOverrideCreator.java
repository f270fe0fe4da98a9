/*
 * Rebuilds a FlagOverride from a safe-parcel record: two strings, a nested Flag and a boolean,
 * under ids 2 to 5. Unknown ids are skipped, and the end offset is checked.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagOverrideCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        boolean z = false;
        String str2 = null;
        Flag flag = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            switch (SafeParcelReader.getFieldId(readInt)) {
                case 2:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    // The nested flag is decoded with Flag.CREATOR and stays null when id 4 is
                    // absent.
                    flag = (Flag) SafeParcelReader.createParcelable(parcel, readInt, Flag.CREATOR);
                    break;
                case 5:
                    // The boolean is the last field (id 5) even though its local is declared
                    // second; it stays false when absent.
                    z = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws unless the position matches the end offset exactly.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Argument order follows field ids 2, 3, 4, 5: both strings, then the flag, then the
        // boolean.
        return new FlagOverride(str, str2, flag, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlagOverride[i];
    }
}
