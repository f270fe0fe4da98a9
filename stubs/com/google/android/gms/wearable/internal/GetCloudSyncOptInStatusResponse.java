// Stand-in for the Play services wearable data layer's GetCloudSyncOptInStatusResponse: whether cloud sync needs an opt-in and whether the user opted in, as the wearable
// service answers (field ids 2, 3, 4, as ResponseCreator reads them).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetCloudSyncOptInStatusResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetCloudSyncOptInStatusResponse> CREATOR = new Parcelable.Creator<GetCloudSyncOptInStatusResponse>() {
        @Override
        public GetCloudSyncOptInStatusResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int statusCode = 0;
            boolean optInRequired = false;
            boolean optedIn = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: statusCode = SafeParcelReader.readInt(parcel, header); break;
                    case 3: optInRequired = SafeParcelReader.readBoolean(parcel, header); break;
                    case 4: optedIn = SafeParcelReader.readBoolean(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new GetCloudSyncOptInStatusResponse(statusCode, optInRequired, optedIn);
        }

        @Override
        public GetCloudSyncOptInStatusResponse[] newArray(int size) {
            return new GetCloudSyncOptInStatusResponse[size];
        }
    };

    public final int statusCode;
    public final boolean optInRequired;
    public final boolean optedIn;

    public GetCloudSyncOptInStatusResponse(int statusCode, boolean optInRequired, boolean optedIn) {
        this.statusCode = statusCode;
        this.optInRequired = optInRequired;
        this.optedIn = optedIn;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        SafeParcelWriter.writeBoolean(out, 3, optInRequired);
        SafeParcelWriter.writeBoolean(out, 4, optedIn);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
