// Stand-in for the Play services pay API's QuickAccessWalletConfig (tapandpay.quickaccesswallet): a parcelable the pay service sends; no
// payment is set up here. Field ids 1, 2, 3, 5, as TapAndPayParcelCreator reads them.
package com.google.android.gms.tapandpay.quickaccesswallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class QuickAccessWalletConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<QuickAccessWalletConfig> CREATOR = new Parcelable.Creator<QuickAccessWalletConfig>() {
        @Override
        public QuickAccessWalletConfig createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int field1 = 0;
            int field2 = 0;
            int field3 = 0;
            String[] field5 = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 1: field1 = SafeParcelReader.readInt(parcel, header); break;
                    case 2: field2 = SafeParcelReader.readInt(parcel, header); break;
                    case 3: field3 = SafeParcelReader.readInt(parcel, header); break;
                    case 5: field5 = SafeParcelReader.createStringArray(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new QuickAccessWalletConfig(field1, field2, field3, field5);
        }

        @Override
        public QuickAccessWalletConfig[] newArray(int size) {
            return new QuickAccessWalletConfig[size];
        }
    };

    public final int field1;
    public final int field2;
    public final int field3;
    public final String[] field5;

    public QuickAccessWalletConfig(int field1, int field2, int field3, String[] field5) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field5 = field5;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, field1);
        SafeParcelWriter.writeInt(out, 2, field2);
        SafeParcelWriter.writeInt(out, 3, field3);
        SafeParcelWriter.writeStringArray(out, 5, field5, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
