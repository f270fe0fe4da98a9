// Stand-in for the Play services wearable data layer's GetAllCapabilitiesResponse: every capability the network knows, as the wearable
// service answers (field ids 2, 3, as ResponseCreator reads them).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public class GetAllCapabilitiesResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetAllCapabilitiesResponse> CREATOR = new Parcelable.Creator<GetAllCapabilitiesResponse>() {
        @Override
        public GetAllCapabilitiesResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int statusCode = 0;
            List capabilities = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: statusCode = SafeParcelReader.readInt(parcel, header); break;
                    case 3: capabilities = SafeParcelReader.createTypedList(parcel, header, CapabilityInfoParcelable.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new GetAllCapabilitiesResponse(statusCode, capabilities);
        }

        @Override
        public GetAllCapabilitiesResponse[] newArray(int size) {
            return new GetAllCapabilitiesResponse[size];
        }
    };

    public final int statusCode;
    public final List capabilities;

    public GetAllCapabilitiesResponse(int statusCode, List capabilities) {
        this.statusCode = statusCode;
        this.capabilities = capabilities;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        SafeParcelWriter.writeTypedList(out, 3, capabilities, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
