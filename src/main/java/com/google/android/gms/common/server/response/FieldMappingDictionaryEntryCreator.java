/*
 * Rebuilds a FieldMappingDictionary$Entry from a safe-parcel record holding an int (id 1), a
 * string (id 2) and a typed list (id 3). The list elements come from
 * FieldMappingDictionary$FieldMapPair.CREATOR, so one entry can carry several pairs, each with its
 * own nested field.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class FieldMappingDictionaryEntryCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new FieldMappingDictionary$Entry[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        String string = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Field ids may come in any order; each matching case overwrites its local, and any
            // other id is skipped.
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
                    string = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    // Absent, this list stays null; present but empty, it depends on
                    // createTypedList.
                    arrayList = SafeParcelReader.createTypedList(parcel, header, FieldMappingDictionary$FieldMapPair.CREATOR);
                }
            }
        }
        // An overrun past the header's end offset throws rather than returning a partly read
        // entry.
        if (parcel.dataPosition() != end) {
            StringBuilder stringBuilder = new StringBuilder(37);
            stringBuilder.append("Overread allowed size end=");
            stringBuilder.append(end);
            throw new SafeParcelReader.ParseException(stringBuilder.toString(), parcel);
        }
        return new FieldMappingDictionary$Entry(intValue, string, arrayList);
    }
}
