// Stand-in for the Play services wearable data layer's ConnectionStateEventParcelable: a change of the connection state
// (field ids 1, 2, as ParcelableCreator reads them).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ConnectionStateEventParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionStateEventParcelable> CREATOR = new Parcelable.Creator<ConnectionStateEventParcelable>() {
        @Override
        public ConnectionStateEventParcelable createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int code = 0;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: code = SafeParcelReader.readInt(parcel, header); break;
                    case 2: message = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ConnectionStateEventParcelable(code, message);
        }

        @Override
        public ConnectionStateEventParcelable[] newArray(int size) {
            return new ConnectionStateEventParcelable[size];
        }
    };

    public final int code;
    public final String message;

    public ConnectionStateEventParcelable(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, code);
        SafeParcelWriter.writeString(out, 2, message, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
