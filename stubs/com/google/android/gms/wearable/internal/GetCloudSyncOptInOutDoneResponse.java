// Stand-in for the Play services wearable data layer's GetCloudSyncOptInOutDoneResponse: whether the cloud sync choice was made, as the wearable
// service answers (status code at field 2, value at field 3).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetCloudSyncOptInOutDoneResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetCloudSyncOptInOutDoneResponse> CREATOR = new Parcelable.Creator<GetCloudSyncOptInOutDoneResponse>() {
        @Override
        public GetCloudSyncOptInOutDoneResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int statusCode = 0;
            boolean optInOutDone = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: statusCode = SafeParcelReader.readInt(parcel, header); break;
                    case 3: optInOutDone = SafeParcelReader.readBoolean(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new GetCloudSyncOptInOutDoneResponse(statusCode, optInOutDone);
        }

        @Override
        public GetCloudSyncOptInOutDoneResponse[] newArray(int size) {
            return new GetCloudSyncOptInOutDoneResponse[size];
        }
    };

    public final int statusCode;
    public final boolean optInOutDone;

    public GetCloudSyncOptInOutDoneResponse(int statusCode, boolean optInOutDone) {
        this.statusCode = statusCode;
        this.optInOutDone = optInOutDone;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        SafeParcelWriter.writeBoolean(out, 3, optInOutDone);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
