// Stand-in for the Play services pay API's RefreshSeCardsResponse (tapandpay.firstparty): a parcelable the pay service sends; no
// payment is set up here. Field ids none, as TapAndPayParcelCreator reads them.
package com.google.android.gms.tapandpay.firstparty;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class RefreshSeCardsResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RefreshSeCardsResponse> CREATOR = new Parcelable.Creator<RefreshSeCardsResponse>() {
        @Override
        public RefreshSeCardsResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new RefreshSeCardsResponse();
        }

        @Override
        public RefreshSeCardsResponse[] newArray(int size) {
            return new RefreshSeCardsResponse[size];
        }
    };


    public RefreshSeCardsResponse() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
