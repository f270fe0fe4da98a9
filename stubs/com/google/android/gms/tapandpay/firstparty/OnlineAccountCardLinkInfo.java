// Stand-in for the Play services pay API's OnlineAccountCardLinkInfo (tapandpay.firstparty): a parcelable the pay service sends; no
// payment is set up here. Field ids 1, 2, as TapAndPayParcelCreator reads them.
package com.google.android.gms.tapandpay.firstparty;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class OnlineAccountCardLinkInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OnlineAccountCardLinkInfo> CREATOR = new Parcelable.Creator<OnlineAccountCardLinkInfo>() {
        @Override
        public OnlineAccountCardLinkInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int field1 = 0;
            int field2 = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 1: field1 = SafeParcelReader.readInt(parcel, header); break;
                    case 2: field2 = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new OnlineAccountCardLinkInfo(field1, field2);
        }

        @Override
        public OnlineAccountCardLinkInfo[] newArray(int size) {
            return new OnlineAccountCardLinkInfo[size];
        }
    };

    public final int field1;
    public final int field2;

    public OnlineAccountCardLinkInfo(int field1, int field2) {
        this.field1 = field1;
        this.field2 = field2;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, field1);
        SafeParcelWriter.writeInt(out, 2, field2);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
