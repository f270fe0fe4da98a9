/*
 * Rebuilds a FastJsonResponse$Field from a Parcel in the SafeParcel layout. validateObjectHeader
 * gives the end position of the object. Each field header before that position is then read and
 * dispatched by its id to the matching reader, and the nine collected values go to the Field
 * constructor. Any field absent from the parcel keeps its default of 0, false or null.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.ConverterWrapper;

public final class FieldCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // The new array has the requested size and every slot is null.
        return new FastJsonResponse$Field[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ConverterWrapper field9Parcelable = null;
        int field7Int = 0;
        // end is the absolute parcel position where this object's payload stops. Bounding the loop
        // by it keeps the parser from reading data that belongs to whatever follows in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field8String = null;
        String field6String = null;
        boolean field5Boolean = false;
        int field4Int = 0;
        boolean field3Boolean = false;
        int field2Int = 0;
        int field1Int = 0;
        // Fields may arrive in any order. If an id appears twice, the later value overwrites the
        // earlier one.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch (header & 0xFFFF) {
                case 1:
                    field1Int = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    field2Int = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    field3Boolean = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    field4Int = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    field5Boolean = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    field6String = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    field7Int = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    field8String = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    field9Parcelable = (ConverterWrapper) SafeParcelReader.createParcelable(parcel, header, ConverterWrapper.CREATOR);
                    break;
                // Unknown field ids are skipped instead of failing the parse. This lets parcels
                // carrying extra fields still be read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at end, so the last field did not run past the
        // object's declared size.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FastJsonResponse$Field(field1Int, field2Int, field3Boolean, field4Int, field5Boolean, field6String, field7Int, field8String, field9Parcelable);
    }
}
