// Stand-in for the Play services pay API's TokenStatus (tapandpay.issuer): a parcelable the pay service sends; no
// payment is set up here. Field ids 2, 3, 4, as TapAndPayParcelCreator reads them.
package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class TokenStatus extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenStatus> CREATOR = new Parcelable.Creator<TokenStatus>() {
        @Override
        public TokenStatus createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String field2 = null;
            int field3 = 0;
            boolean field4 = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 2: field2 = SafeParcelReader.createString(parcel, header); break;
                    case 3: field3 = SafeParcelReader.readInt(parcel, header); break;
                    case 4: field4 = SafeParcelReader.readBoolean(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new TokenStatus(field2, field3, field4);
        }

        @Override
        public TokenStatus[] newArray(int size) {
            return new TokenStatus[size];
        }
    };

    public final String field2;
    public final int field3;
    public final boolean field4;

    public TokenStatus(String field2, int field3, boolean field4) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, field2, false);
        SafeParcelWriter.writeInt(out, 3, field3);
        SafeParcelWriter.writeBoolean(out, 4, field4);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
