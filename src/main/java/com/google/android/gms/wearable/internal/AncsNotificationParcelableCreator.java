/*
 * Rebuilds an AncsNotificationParcelable from a parcel written in the safe-parcel layout.
 * createFromParcel reads the object header to learn where the object ends. It then loops over
 * tagged fields up to that position, sending each field id to the matching typed reader. Finally
 * it passes all twelve values to the constructor. Fields the parcel leaves out keep their
 * defaults.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AncsNotificationParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Holds the end position of this object in the parcel, not a field count; the loop below
        // stops there.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField6 = null;
        String stringField7 = null;
        String stringField8 = null;
        String stringField13 = null;
        // Absent fields stay null for strings and zero for the int and bytes, so a parcel holding
        // only field 3 still yields intField2 = 0.
        int intField2 = 0;
        byte byteField9 = 0;
        byte byteField10 = 0;
        byte byteField11 = 0;
        byte byteField12 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            // Each field starts with a header int carrying its field id and length, which the
            // typed readers use to consume exactly that field.
            int readInt = parcel.readInt();
            switch (SafeParcelReader.getFieldId(readInt)) {
                case 2:
                    intField2 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    stringField3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    stringField5 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    stringField6 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    stringField7 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 8:
                    stringField8 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 9:
                    byteField9 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 10:
                    byteField10 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 11:
                    byteField11 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 12:
                    byteField12 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 13:
                    stringField13 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped by their recorded length, so a parcel with extra
                    // fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws when the read position does not land exactly on the end taken from the header,
        // rejecting a malformed parcel.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new AncsNotificationParcelable(intField2, stringField3, stringField4, stringField5, stringField6, stringField7, stringField8, byteField9, byteField10, byteField11, byteField12, stringField13);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AncsNotificationParcelable[i];
    }
}
