/*
 * Rebuilds a FieldMappingDictionary from a safe-parcel record holding an int (id 1), a typed list
 * (id 2) and a string (id 3). Each list element is built by FieldMappingDictionary$Entry.CREATOR,
 * and the outer end offset is checked once after all fields are read.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class FieldMappingDictionaryCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new FieldMappingDictionary[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        String string = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // A repeated id replaces the earlier value; unknown ids are skipped by their length.
            switch (0xFFFF & header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 1: {
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    // Stays null when id 2 is absent, so the constructor can receive a null list.
                    arrayList = SafeParcelReader.createTypedList(parcel, header, FieldMappingDictionary$Entry.CREATOR);
                    break;
                }
                case 3: {
                    string = SafeParcelReader.createString(parcel, header);
                }
            }
        }
        if (parcel.dataPosition() != end) {
            StringBuilder stringBuilder = new StringBuilder(37);
            stringBuilder.append("Overread allowed size end=");
            stringBuilder.append(end);
            throw new SafeParcelReader.ParseException(stringBuilder.toString(), parcel);
        }
        // The argument order is int, list, string, so id 3 goes last even though ids 2 and 3 are
        // read in any order.
        return new FieldMappingDictionary(intValue, arrayList, string);
    }
}
