/*
 * Rebuilds a PersonEntity from a safe-parcel record. The reader walks each field header up to the
 * end offset, decodes the known field ids into a string or typed lists, and skips any other id.
 * Fields that never appear stay null.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class PersonCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the offset where this object's data ends; the loop below must not read past it.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList list = null;
        ArrayList list2 = null;
        ArrayList list3 = null;
        ArrayList list4 = null;
        ArrayList list5 = null;
        String str = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            // Each field header packs the field id and its length; the SafeParcelReader calls use
            // this header to find the field's bounds.
            int readInt = parcel.readInt();
            switch (SafeParcelReader.getFieldId(readInt)) {
                case 2:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    list = SafeParcelReader.createTypedList(parcel, readInt, NameEntity.CREATOR);
                    break;
                case 5:
                    list2 = SafeParcelReader.createTypedList(parcel, readInt, PhotoEntity.CREATOR);
                    break;
                case 9:
                    list5 = SafeParcelReader.createTypedList(parcel, readInt, BirthdayEntity.CREATOR);
                    break;
                case 11:
                    list3 = SafeParcelReader.createTypedList(parcel, readInt, EmailEntity.CREATOR);
                    break;
                case 13:
                    list4 = SafeParcelReader.createTypedList(parcel, readInt, PhoneEntity.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their encoded length, so extra fields from a
                    // newer writer do not break reading.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the read position does not land exactly on the end offset, which catches a
        // corrupt or truncated record.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Constructor order is not field-id order: emails (11) and phones (13) come before
        // birthdays (9). A parcel that holds only field 2 gives a person with that string and five
        // null lists.
        return new PersonEntity(str, list, list2, list3, list4, list5);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PersonEntity[i];
    }
}
