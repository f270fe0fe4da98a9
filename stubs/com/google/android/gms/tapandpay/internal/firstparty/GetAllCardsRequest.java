// Stand-in for the Play services pay API's GetAllCardsRequest (tapandpay.internal.firstparty): a parcelable the pay service sends; no
// payment is set up here. Field ids 2, 3, 4, as TapAndPayParcelCreator reads them.
package com.google.android.gms.tapandpay.internal.firstparty;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetAllCardsRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetAllCardsRequest> CREATOR = new Parcelable.Creator<GetAllCardsRequest>() {
        @Override
        public GetAllCardsRequest createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            boolean field2 = false;
            Account field3 = null;
            int field4 = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 2: field2 = SafeParcelReader.readBoolean(parcel, header); break;
                    case 3: field3 = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR); break;
                    case 4: field4 = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new GetAllCardsRequest(field2, field3, field4);
        }

        @Override
        public GetAllCardsRequest[] newArray(int size) {
            return new GetAllCardsRequest[size];
        }
    };

    public final boolean field2;
    public final Account field3;
    public final int field4;

    public GetAllCardsRequest(boolean field2, Account field3, int field4) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 2, field2);
        SafeParcelWriter.writeParcelable(out, 3, field3, flags, false);
        SafeParcelWriter.writeInt(out, 4, field4);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
