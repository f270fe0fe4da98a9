// Stand-in for the Play services wearable data layer's GetBackupSettingsSupportedResponse: whether settings backup is supported, as the wearable
// service answers (field ids 1, 2, as ResponseCreator reads them).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetBackupSettingsSupportedResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetBackupSettingsSupportedResponse> CREATOR = new Parcelable.Creator<GetBackupSettingsSupportedResponse>() {
        @Override
        public GetBackupSettingsSupportedResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int versionCode = 0;
            boolean supported = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: versionCode = SafeParcelReader.readInt(parcel, header); break;
                    case 2: supported = SafeParcelReader.readBoolean(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new GetBackupSettingsSupportedResponse(versionCode, supported);
        }

        @Override
        public GetBackupSettingsSupportedResponse[] newArray(int size) {
            return new GetBackupSettingsSupportedResponse[size];
        }
    };

    public final int versionCode;
    public final boolean supported;

    public GetBackupSettingsSupportedResponse(int versionCode, boolean supported) {
        this.versionCode = versionCode;
        this.supported = supported;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeBoolean(out, 2, supported);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
