/*
 * Rebuilds a CapabilityInfoParcelable from a safe-parcel. Field 2 is the name, field 3 is a list
 * of nodes read with NodeParcelable.CREATOR, and any other id is skipped by its length.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CapabilityInfoParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        // Either value stays null if its field is missing from the parcel.
        ArrayList nodes = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            switch (SafeParcelReader.getFieldId(readInt)) {
                case 2:
                    name = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    nodes = SafeParcelReader.createTypedList(parcel, readInt, NodeParcelable.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws when the read position does not land exactly on the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new CapabilityInfoParcelable(name, nodes);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CapabilityInfoParcelable[i];
    }
}
