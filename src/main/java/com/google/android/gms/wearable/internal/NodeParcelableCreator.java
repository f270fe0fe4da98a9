/*
 * Rebuilds a NodeParcelable from a Parcel, taking strings from fields 2 and 3, an int from field 4
 * and a boolean from field 5. Fields can come in any order and other ids are skipped, but the
 * constructor receives them as id, display name, hop count, nearby, so field 5 is passed after
 * field 4.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NodeParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String id = null;
        String displayName = null;
        // Defaults for absent fields are false here, 0 for the hop count and null for both
        // strings.
        boolean nearby = false;
        int hopCount = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    displayName = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    hopCount = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    // Field 5 is decoded as a boolean from the int the field header covers.
                    nearby = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Stops the read with an error unless the last field ended exactly at the object's end
        // offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new NodeParcelable(id, displayName, hopCount, nearby);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NodeParcelable[size];
    }
}
