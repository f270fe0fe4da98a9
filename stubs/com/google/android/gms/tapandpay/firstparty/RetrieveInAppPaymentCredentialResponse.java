// Stand-in for the Play services pay API's RetrieveInAppPaymentCredentialResponse (tapandpay.firstparty): a parcelable the pay service sends; no
// payment is set up here. Field ids 2, 3, 4, 5, 6, 7, as TapAndPayParcelCreator reads them.
package com.google.android.gms.tapandpay.firstparty;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class RetrieveInAppPaymentCredentialResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RetrieveInAppPaymentCredentialResponse> CREATOR = new Parcelable.Creator<RetrieveInAppPaymentCredentialResponse>() {
        @Override
        public RetrieveInAppPaymentCredentialResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String field2 = null;
            byte[] field3 = null;
            int field4 = 0;
            int field5 = 0;
            String field6 = null;
            String field7 = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 2: field2 = SafeParcelReader.createString(parcel, header); break;
                    case 3: field3 = SafeParcelReader.createByteArray(parcel, header); break;
                    case 4: field4 = SafeParcelReader.readInt(parcel, header); break;
                    case 5: field5 = SafeParcelReader.readInt(parcel, header); break;
                    case 6: field6 = SafeParcelReader.createString(parcel, header); break;
                    case 7: field7 = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new RetrieveInAppPaymentCredentialResponse(field2, field3, field4, field5, field6, field7);
        }

        @Override
        public RetrieveInAppPaymentCredentialResponse[] newArray(int size) {
            return new RetrieveInAppPaymentCredentialResponse[size];
        }
    };

    public final String field2;
    public final byte[] field3;
    public final int field4;
    public final int field5;
    public final String field6;
    public final String field7;

    public RetrieveInAppPaymentCredentialResponse(String field2, byte[] field3, int field4, int field5, String field6, String field7) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, field2, false);
        SafeParcelWriter.writeByteArray(out, 3, field3, false);
        SafeParcelWriter.writeInt(out, 4, field4);
        SafeParcelWriter.writeInt(out, 5, field5);
        SafeParcelWriter.writeString(out, 6, field6, false);
        SafeParcelWriter.writeString(out, 7, field7, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
