/*
 * Rebuilds a FieldMappingDictionary$FieldMapPair from a safe-parcel record. An int (id 1), a
 * string (id 2) and a nested FastJsonResponse$Field (id 3) are read in any order. The position
 * must land exactly on the header's end offset before the three values are passed on.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FieldMapPairCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new FieldMappingDictionary$FieldMapPair[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Stays null when id 3 is absent; the string also stays null and the int stays 0.
        FastJsonResponse$Field field = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        String string = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header pick the field, and ids other than 1 to 3 go to
            // SafeParcelReader.skipUnknownField.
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
                    // The nested field is read from within this field's span by
                    // FastJsonResponse$Field.CREATOR; as the last case, having no break ends the
                    // switch all the same.
                    field = (FastJsonResponse$Field) SafeParcelReader.createParcelable(parcel, header, FastJsonResponse$Field.CREATOR);
                }
            }
        }
        // Reading past end, for example a nested length larger than the outer record, throws here.
        if (parcel.dataPosition() != end) {
            StringBuilder stringBuilder = new StringBuilder(37);
            stringBuilder.append("Overread allowed size end=");
            stringBuilder.append(end);
            throw new SafeParcelReader.ParseException(stringBuilder.toString(), parcel);
        }
        return new FieldMappingDictionary$FieldMapPair(intValue, string, field);
    }
}
