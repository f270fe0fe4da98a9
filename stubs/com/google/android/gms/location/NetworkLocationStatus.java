// Stand-in for the Play services location API's NetworkLocationStatus: one network source's state
// inside a LocationAvailability. Field ids 1 to 4, as ParcelableCreatorSwitch kind 12 reads them; its
// own creator reads the same ids (and 1, 1, -1, -1 when absent), so LocationAvailability needs no
// project class.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Carries two int and two long values; the creator reads them in any order, skips ids other than 1
 * to 4 and checks that it stopped at the object's end, while writeToParcel always writes all four.
 */
public class NetworkLocationStatus extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NetworkLocationStatus> CREATOR = new Parcelable.Creator<NetworkLocationStatus>() {
        @Override
        public NetworkLocationStatus createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int field1 = 1;
            int field2 = 1;
            long field3 = -1L;
            long field4 = -1L;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 1: field1 = SafeParcelReader.readInt(parcel, header); break;
                    case 2: field2 = SafeParcelReader.readInt(parcel, header); break;
                    case 3: field3 = SafeParcelReader.readLong(parcel, header); break;
                    case 4: field4 = SafeParcelReader.readLong(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new NetworkLocationStatus(field1, field2, field3, field4);
        }

        @Override
        public NetworkLocationStatus[] newArray(int size) {
            return new NetworkLocationStatus[size];
        }
    };

    public final int field1;
    public final int field2;
    public final long field3;
    public final long field4;

    public NetworkLocationStatus(int field1, int field2, long field3, long field4) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, field1);
        SafeParcelWriter.writeInt(out, 2, field2);
        SafeParcelWriter.writeLong(out, 3, field3);
        SafeParcelWriter.writeLong(out, 4, field4);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
