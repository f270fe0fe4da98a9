// Stand-in for the Play services pay API's GetGlobalActionCardsResponse (tapandpay.globalactions): a parcelable the pay service sends; no
// payment is set up here. Field ids 1, 2, as TapAndPayParcelCreator reads them.
package com.google.android.gms.tapandpay.globalactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetGlobalActionCardsResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetGlobalActionCardsResponse> CREATOR = new Parcelable.Creator<GetGlobalActionCardsResponse>() {
        @Override
        public GetGlobalActionCardsResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            GlobalActionCard[] field1 = null;
            int field2 = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 1: field1 = (GlobalActionCard[]) SafeParcelReader.createTypedArray(parcel, header, GlobalActionCard.CREATOR); break;
                    case 2: field2 = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new GetGlobalActionCardsResponse(field1, field2);
        }

        @Override
        public GetGlobalActionCardsResponse[] newArray(int size) {
            return new GetGlobalActionCardsResponse[size];
        }
    };

    public final GlobalActionCard[] field1;
    public final int field2;

    public GetGlobalActionCardsResponse(GlobalActionCard[] field1, int field2) {
        this.field1 = field1;
        this.field2 = field2;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeTypedArray(out, 1, field1, flags, false);
        SafeParcelWriter.writeInt(out, 2, field2);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
