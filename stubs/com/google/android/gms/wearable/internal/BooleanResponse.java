// Stand-in for the Play services wearable data layer's BooleanResponse: a status with one boolean
// (field ids 1, 2, as ParcelableCreator reads them).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class BooleanResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BooleanResponse> CREATOR = new Parcelable.Creator<BooleanResponse>() {
        @Override
        public BooleanResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int statusCode = 0;
            boolean value = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: statusCode = SafeParcelReader.readInt(parcel, header); break;
                    case 2: value = SafeParcelReader.readBoolean(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new BooleanResponse(statusCode, value);
        }

        @Override
        public BooleanResponse[] newArray(int size) {
            return new BooleanResponse[size];
        }
    };

    public final int statusCode;
    public final boolean value;

    public BooleanResponse(int statusCode, boolean value) {
        this.statusCode = statusCode;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, statusCode);
        SafeParcelWriter.writeBoolean(out, 2, value);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
