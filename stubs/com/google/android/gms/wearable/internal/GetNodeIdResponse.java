// Stand-in for the Play services wearable data layer's GetNodeIdResponse: a node id, as the wearable
// service answers (field ids 2, 3, as ResponseCreator reads them).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetNodeIdResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetNodeIdResponse> CREATOR = new Parcelable.Creator<GetNodeIdResponse>() {
        @Override
        public GetNodeIdResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int statusCode = 0;
            String nodeId = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: statusCode = SafeParcelReader.readInt(parcel, header); break;
                    case 3: nodeId = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new GetNodeIdResponse(statusCode, nodeId);
        }

        @Override
        public GetNodeIdResponse[] newArray(int size) {
            return new GetNodeIdResponse[size];
        }
    };

    public final int statusCode;
    public final String nodeId;

    public GetNodeIdResponse(int statusCode, String nodeId) {
        this.statusCode = statusCode;
        this.nodeId = nodeId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        SafeParcelWriter.writeString(out, 3, nodeId, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
