/*
 * Rebuilds a Configurations object from a safe-parcel record. Field ids 2 to 7 map to two strings,
 * a nested Configuration array, a boolean, a byte array and a long. Unknown ids are skipped, and
 * any field left unread keeps its default.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigurationsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for absent fields: false, 0, and null for every reference.
        boolean z = false;
        long j = 0;
        byte[] bArr = null;
        Configuration[] configurationArr = null;
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            switch (SafeParcelReader.getFieldId(readInt)) {
                case 2:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    // Each element is decoded with Configuration.CREATOR, and that in turn decodes
                    // its own Flag array, so one parcel can carry three levels of objects.
                    configurationArr = (Configuration[]) SafeParcelReader.createTypedArray(parcel, readInt, Configuration.CREATOR);
                    break;
                case 5:
                    z = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 6:
                    bArr = SafeParcelReader.createByteArray(parcel, readInt);
                    break;
                case 7:
                    j = SafeParcelReader.readLong(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Fails if the position does not sit exactly on the end offset from validateObjectHeader.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments follow field-id order 2 through 7. For example, a record with only fields 2
        // and 5 set to true gives (str, null, null, true, null, 0).
        return new Configurations(str, str2, configurationArr, z, bArr, j);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Configurations[i];
    }
}
