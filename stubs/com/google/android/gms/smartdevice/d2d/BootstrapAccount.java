// Stand-in for the Play services smart device API's BootstrapAccount: an account (name and type)
// to hand to a new device.
package com.google.android.gms.smartdevice.d2d;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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

    public BootstrapAccount(String name, String type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeString(out, 3, type, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
