// Stand-in for the Play services pay API's SeTransactionInfo (tapandpay.firstparty): a parcelable the pay service sends; no
// payment is set up here. Field ids 1, 2, 3, 4, 5, as TapAndPayParcelCreator reads them.
package com.google.android.gms.tapandpay.firstparty;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.math.BigDecimal;

public class SeTransactionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SeTransactionInfo> CREATOR = new Parcelable.Creator<SeTransactionInfo>() {
        @Override
        public SeTransactionInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            long field1 = 0;
            BigDecimal field2 = null;
            String field3 = null;
            long field4 = 0;
            int field5 = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 1: field1 = SafeParcelReader.readLong(parcel, header); break;
                    case 2: field2 = SafeParcelReader.createBigDecimal(parcel, header); break;
                    case 3: field3 = SafeParcelReader.createString(parcel, header); break;
                    case 4: field4 = SafeParcelReader.readLong(parcel, header); break;
                    case 5: field5 = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new SeTransactionInfo(field1, field2, field3, field4, field5);
        }

        @Override
        public SeTransactionInfo[] newArray(int size) {
            return new SeTransactionInfo[size];
        }
    };

    public final long field1;
    public final BigDecimal field2;
    public final String field3;
    public final long field4;
    public final int field5;

    public SeTransactionInfo(long field1, BigDecimal field2, String field3, long field4, int field5) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeLong(out, 1, field1);
        SafeParcelWriter.writeBigDecimal(out, 2, field2, false);
        SafeParcelWriter.writeString(out, 3, field3, false);
        SafeParcelWriter.writeLong(out, 4, field4);
        SafeParcelWriter.writeInt(out, 5, field5);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
