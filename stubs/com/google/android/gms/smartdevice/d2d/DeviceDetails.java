// Stand-in for the Play services smart device API's DeviceDetails: the details a device reports about itself
// (field ids 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, as TypedParcelCreator reads them).
package com.google.android.gms.smartdevice.d2d;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class DeviceDetails extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DeviceDetails> CREATOR = new Parcelable.Creator<DeviceDetails>() {
        @Override
        public DeviceDetails createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Set<Integer> presentFields = new HashSet<>();
            long field2 = 0;
            int field3 = 0;
            boolean field4 = false;
            boolean field5 = false;
            boolean field6 = false;
            boolean field7 = false;
            String field8 = null;
            byte field9 = 0;
            String field10 = null;
            String field11 = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 2: field2 = SafeParcelReader.readLong(parcel, header); break;
                    case 3: field3 = SafeParcelReader.readInt(parcel, header); break;
                    case 4: field4 = SafeParcelReader.readBoolean(parcel, header); break;
                    case 5: field5 = SafeParcelReader.readBoolean(parcel, header); break;
                    case 6: field6 = SafeParcelReader.readBoolean(parcel, header); break;
                    case 7: field7 = SafeParcelReader.readBoolean(parcel, header); break;
                    case 8: field8 = SafeParcelReader.createString(parcel, header); break;
                    case 9: field9 = SafeParcelReader.readByte(parcel, header); break;
                    case 10: field10 = SafeParcelReader.createString(parcel, header); break;
                    case 11: field11 = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
                presentFields.add(id);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new DeviceDetails(presentFields, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11);
        }

        @Override
        public DeviceDetails[] newArray(int size) {
            return new DeviceDetails[size];
        }
    };

    /** The field ids this object carries; only those are written. */
    public final Set<Integer> presentFields;
    public final long field2;
    public final int field3;
    public final boolean field4;
    public final boolean field5;
    public final boolean field6;
    public final boolean field7;
    public final String field8;
    public final byte field9;
    public final String field10;
    public final String field11;

    public DeviceDetails(Set<Integer> presentFields, long field2, int field3, boolean field4, boolean field5, boolean field6, boolean field7, String field8, byte field9, String field10, String field11) {
        this.presentFields = presentFields;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
        this.field11 = field11;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        if (presentFields.contains(2)) {
            SafeParcelWriter.writeLong(out, 2, field2);
        }
        if (presentFields.contains(3)) {
            SafeParcelWriter.writeInt(out, 3, field3);
        }
        if (presentFields.contains(4)) {
            SafeParcelWriter.writeBoolean(out, 4, field4);
        }
        if (presentFields.contains(5)) {
            SafeParcelWriter.writeBoolean(out, 5, field5);
        }
        if (presentFields.contains(6)) {
            SafeParcelWriter.writeBoolean(out, 6, field6);
        }
        if (presentFields.contains(7)) {
            SafeParcelWriter.writeBoolean(out, 7, field7);
        }
        if (presentFields.contains(8)) {
            SafeParcelWriter.writeString(out, 8, field8, false);
        }
        if (presentFields.contains(9)) {
            SafeParcelWriter.writeByte(out, 9, field9);
        }
        if (presentFields.contains(10)) {
            SafeParcelWriter.writeString(out, 10, field10, false);
        }
        if (presentFields.contains(11)) {
            SafeParcelWriter.writeString(out, 11, field11, false);
        }
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
