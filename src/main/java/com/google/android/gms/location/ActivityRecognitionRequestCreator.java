/*
 * Rebuilds an ActivityRecognitionRequest from a safe-parcel encoding. validateObjectHeader gives
 * the offset where this object's data ends. The loop reads one tagged field at a time until that
 * offset and dispatches on the field id in each header. Ids 1 to 9 fill the nine constructor
 * arguments.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActivityRecognitionRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // These zero, false and null starting values are what the request gets for any field the
        // parcel omits.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        long firstLong = 0;
        long secondLong = 0;
        int[] intArray = null;
        String firstString = null;
        boolean secondFlag = false;
        WorkSource workSource = null;
        boolean firstFlag = false;
        String secondString = null;
        String thirdString = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    firstLong = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 3:
                    workSource = (WorkSource) SafeParcelReader.createParcelable(parcel, readHeader, WorkSource.CREATOR);
                    break;
                case 4:
                    firstString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    intArray = SafeParcelReader.createIntArray(parcel, readHeader);
                    break;
                case 6:
                    secondFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 7:
                    secondString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    secondLong = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 9:
                    thirdString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    // Each header carries its field's size, so an unknown id is stepped over, and
                    // a parcel with extra field ids still parses.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset, so a field whose declared size
        // runs past the object's end is rejected instead of producing a partial request.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments are passed in field-id order, 1 through 9, even though the locals are declared
        // in a different order. A new field needs both a case above and an argument in the
        // matching position.
        return new ActivityRecognitionRequest(firstLong, firstFlag, workSource, firstString, intArray, secondFlag, secondString, secondLong, thirdString);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Only allocates an array of the given size, with every slot null.
        return new ActivityRecognitionRequest[size];
    }
}
