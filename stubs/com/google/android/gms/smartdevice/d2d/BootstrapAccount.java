// Stand-in for the Play services smart device API's BootstrapAccount: an account (name and type)
// to hand to a new device.
package com.google.android.gms.smartdevice.d2d;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Set;

public class BootstrapAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BootstrapAccount> CREATOR = new Parcelable.Creator<BootstrapAccount>() {
        @Override
        public BootstrapAccount createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            String type = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: name = SafeParcelReader.createString(parcel, header); break;
                    case 3: type = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new BootstrapAccount(name, type);
        }

        @Override
        public BootstrapAccount[] newArray(int size) {
            return new BootstrapAccount[size];
        }
    };

    public final String name;
    public final String type;
    /** Fields 4 to 6 and the set of field ids the object was read with (null when built here). */
    public final boolean flag4;
    public final String field5;
    public final boolean flag6;
    public final Set<Integer> presentFields;

    public BootstrapAccount(String name, String type) {
        this(null, name, type, false, null, false);
    }

    public BootstrapAccount(Set<Integer> presentFields, String name, String type, boolean flag4, String field5, boolean flag6) {
        this.presentFields = presentFields;
        this.name = name;
        this.type = type;
        this.flag4 = flag4;
        this.field5 = field5;
        this.flag6 = flag6;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeString(out, 3, type, false);
        if (presentFields != null && presentFields.contains(4)) {
            SafeParcelWriter.writeBoolean(out, 4, flag4);
        }
        SafeParcelWriter.writeString(out, 5, field5, false);
        if (presentFields != null && presentFields.contains(6)) {
            SafeParcelWriter.writeBoolean(out, 6, flag6);
        }
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
