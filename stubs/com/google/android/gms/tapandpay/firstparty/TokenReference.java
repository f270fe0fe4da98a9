// Stand-in for the Play services pay API's TokenReference (tapandpay.firstparty): a parcelable the pay service sends; no
// payment is set up here. Field ids 2, 3, as TapAndPayParcelCreator reads them.
package com.google.android.gms.tapandpay.firstparty;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class TokenReference extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenReference> CREATOR = new Parcelable.Creator<TokenReference>() {
        @Override
        public TokenReference createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String field2 = null;
            int field3 = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 2: field2 = SafeParcelReader.createString(parcel, header); break;
                    case 3: field3 = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new TokenReference(field2, field3);
        }

        @Override
        public TokenReference[] newArray(int size) {
            return new TokenReference[size];
        }
    };

    public final String field2;
    public final int field3;

    public TokenReference(String field2, int field3) {
        this.field2 = field2;
        this.field3 = field3;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, field2, false);
        SafeParcelWriter.writeInt(out, 3, field3);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
