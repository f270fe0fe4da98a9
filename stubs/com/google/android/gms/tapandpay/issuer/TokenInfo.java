// Stand-in for the Play services pay API's TokenInfo (tapandpay.issuer): a parcelable the pay service sends; no
// payment is set up here. Field ids 1, 2, 3, 4, 5, 6, 7, 8, 9, as TapAndPayParcelCreator reads them.
package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class TokenInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenInfo> CREATOR = new Parcelable.Creator<TokenInfo>() {
        @Override
        public TokenInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String field1 = null;
            String field2 = null;
            String field3 = null;
            String field4 = null;
            int field5 = 0;
            int field6 = 0;
            int field7 = 0;
            boolean field8 = false;
            String field9 = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 1: field1 = SafeParcelReader.createString(parcel, header); break;
                    case 2: field2 = SafeParcelReader.createString(parcel, header); break;
                    case 3: field3 = SafeParcelReader.createString(parcel, header); break;
                    case 4: field4 = SafeParcelReader.createString(parcel, header); break;
                    case 5: field5 = SafeParcelReader.readInt(parcel, header); break;
                    case 6: field6 = SafeParcelReader.readInt(parcel, header); break;
                    case 7: field7 = SafeParcelReader.readInt(parcel, header); break;
                    case 8: field8 = SafeParcelReader.readBoolean(parcel, header); break;
                    case 9: field9 = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new TokenInfo(field1, field2, field3, field4, field5, field6, field7, field8, field9);
        }

        @Override
        public TokenInfo[] newArray(int size) {
            return new TokenInfo[size];
        }
    };

    public final String field1;
    public final String field2;
    public final String field3;
    public final String field4;
    public final int field5;
    public final int field6;
    public final int field7;
    public final boolean field8;
    public final String field9;

    public TokenInfo(String field1, String field2, String field3, String field4, int field5, int field6, int field7, boolean field8, String field9) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, field1, false);
        SafeParcelWriter.writeString(out, 2, field2, false);
        SafeParcelWriter.writeString(out, 3, field3, false);
        SafeParcelWriter.writeString(out, 4, field4, false);
        SafeParcelWriter.writeInt(out, 5, field5);
        SafeParcelWriter.writeInt(out, 6, field6);
        SafeParcelWriter.writeInt(out, 7, field7);
        SafeParcelWriter.writeBoolean(out, 8, field8);
        SafeParcelWriter.writeString(out, 9, field9, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
