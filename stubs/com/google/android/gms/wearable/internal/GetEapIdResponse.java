// Stand-in for the Play services wearable data layer's GetEapIdResponse: the EAP identity, as the wearable
// service answers (field ids 2, 3, as ResponseCreator reads them).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetEapIdResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetEapIdResponse> CREATOR = new Parcelable.Creator<GetEapIdResponse>() {
        @Override
        public GetEapIdResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int statusCode = 0;
            String eapId = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: statusCode = SafeParcelReader.readInt(parcel, header); break;
                    case 3: eapId = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new GetEapIdResponse(statusCode, eapId);
        }

        @Override
        public GetEapIdResponse[] newArray(int size) {
            return new GetEapIdResponse[size];
        }
    };

    public final int statusCode;
    public final String eapId;

    public GetEapIdResponse(int statusCode, String eapId) {
        this.statusCode = statusCode;
        this.eapId = eapId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        SafeParcelWriter.writeString(out, 3, eapId, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
