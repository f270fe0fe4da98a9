/*
 * Rebuilds an ExperimentTokens object from a safe-parcel record. It holds a string, a single byte
 * array, five arrays of byte arrays and two int arrays under field ids 2 to 10. Unknown ids are
 * skipped, and any missing field stays null.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ExperimentTokensCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        byte[] bArr = null;
        // The five byte[][] fields have the same type, so a mix-up among them in the switch or the
        // constructor call would compile and quietly swap data.
        byte[][] bArr2 = null;
        byte[][] bArr3 = null;
        byte[][] bArr4 = null;
        byte[][] bArr5 = null;
        int[] iArr = null;
        byte[][] bArr6 = null;
        int[] iArr2 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            switch (SafeParcelReader.getFieldId(readInt)) {
                case 2:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    bArr = SafeParcelReader.createByteArray(parcel, readInt);
                    break;
                case 4:
                    // Ids 4 through 7 each fill their own byte[][] in order: 4 fills bArr2 and 7
                    // fills bArr5.
                    bArr2 = SafeParcelReader.createByteArrayArray(parcel, readInt);
                    break;
                case 5:
                    bArr3 = SafeParcelReader.createByteArrayArray(parcel, readInt);
                    break;
                case 6:
                    bArr4 = SafeParcelReader.createByteArrayArray(parcel, readInt);
                    break;
                case 7:
                    bArr5 = SafeParcelReader.createByteArrayArray(parcel, readInt);
                    break;
                case 8:
                    // Id 8 is an int array that sits between the byte-array groups; id 9 returns
                    // to byte[][] and id 10 is another int array.
                    iArr = SafeParcelReader.createIntArray(parcel, readInt);
                    break;
                case 9:
                    bArr6 = SafeParcelReader.createByteArrayArray(parcel, readInt);
                    break;
                case 10:
                    iArr2 = SafeParcelReader.createIntArray(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws unless reading stopped exactly at the record's end offset.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments are in field-id order 2 to 10, so bArr6 (id 9) comes after iArr (id 8) and
        // before iArr2 (id 10).
        return new ExperimentTokens(str, bArr, bArr2, bArr3, bArr4, bArr5, iArr, bArr6, iArr2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ExperimentTokens[i];
    }
}
