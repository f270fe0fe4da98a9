// Stand-in for the Play services wearable data layer's GetCompanionPackageForNodeResponse: the companion package of a node, as the wearable
// service answers (field ids 2, 3, as ResponseCreator reads them).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetCompanionPackageForNodeResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetCompanionPackageForNodeResponse> CREATOR = new Parcelable.Creator<GetCompanionPackageForNodeResponse>() {
        @Override
        public GetCompanionPackageForNodeResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int statusCode = 0;
            String packageName = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: statusCode = SafeParcelReader.readInt(parcel, header); break;
                    case 3: packageName = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new GetCompanionPackageForNodeResponse(statusCode, packageName);
        }

        @Override
        public GetCompanionPackageForNodeResponse[] newArray(int size) {
            return new GetCompanionPackageForNodeResponse[size];
        }
    };

    public final int statusCode;
    public final String packageName;

    public GetCompanionPackageForNodeResponse(int statusCode, String packageName) {
        this.statusCode = statusCode;
        this.packageName = packageName;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        SafeParcelWriter.writeString(out, 3, packageName, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
