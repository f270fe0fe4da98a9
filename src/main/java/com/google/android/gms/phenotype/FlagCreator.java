/*
 * Decodes a Flag from a safe-parcel record with eight typed fields under ids 2 to 9, and offers
 * two helpers that test a value against this reader's defaults. Unknown ids are skipped, and the
 * record's end offset is enforced.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagCreator implements Parcelable.Creator {
    /**
     * True when an int equals the value this reader gives an absent int field, which is 0.
     */
    public static boolean isDefault(int i) {
        return i == 0;
    }

    /**
     * True when a reference equals the value this reader gives an absent string or array field,
     * which is null.
     */
    public static boolean isDefault(Object obj) {
        return obj == null;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        // Absent fields default to 0, false, 0.0 or null, so a written default value and a missing
        // field read back the same.
        long j = 0;
        boolean z = false;
        double d = 0.0d;
        String str2 = null;
        byte[] bArr = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            switch (SafeParcelReader.getFieldId(readInt)) {
                case 2:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    j = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 4:
                    z = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 5:
                    d = SafeParcelReader.readDouble(parcel, readInt);
                    break;
                case 6:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    // Field 7 is a raw byte array, decoded whole with its length taken from the
                    // header.
                    bArr = SafeParcelReader.createByteArray(parcel, readInt);
                    break;
                case 8:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 9:
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the read position is not exactly the end offset.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments are in field-id order 2 to 9. A record with only ids 2 and 8 gives Flag(str,
        // 0, false, 0.0, null, null, i, 0).
        return new Flag(str, j, z, d, str2, bArr, i, i2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Flag[i];
    }
}
