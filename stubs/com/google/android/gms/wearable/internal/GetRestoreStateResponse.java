// Stand-in for the Play services wearable data layer's GetRestoreStateResponse: the restore state with its payload, as the wearable
// service answers (field ids 1, 2, 3, as ResponseCreator reads them).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetRestoreStateResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetRestoreStateResponse> CREATOR = new Parcelable.Creator<GetRestoreStateResponse>() {
        @Override
        public GetRestoreStateResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int versionCode = 0;
            int restoreState = 0;
            byte[] payload = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: versionCode = SafeParcelReader.readInt(parcel, header); break;
                    case 2: restoreState = SafeParcelReader.readInt(parcel, header); break;
                    case 3: payload = SafeParcelReader.createByteArray(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new GetRestoreStateResponse(versionCode, restoreState, payload);
        }

        @Override
        public GetRestoreStateResponse[] newArray(int size) {
            return new GetRestoreStateResponse[size];
        }
    };

    public final int versionCode;
    public final int restoreState;
    public final byte[] payload;

    public GetRestoreStateResponse(int versionCode, int restoreState, byte[] payload) {
        this.versionCode = versionCode;
        this.restoreState = restoreState;
        this.payload = payload;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeInt(out, 2, restoreState);
        SafeParcelWriter.writeByteArray(out, 3, payload, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
