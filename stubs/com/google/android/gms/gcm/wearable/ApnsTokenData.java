// Stand-in for the Play services wearable FCM API's ApnsTokenData: an iOS push token and the
// bundle id it belongs to, as a safe parcel (fields 2 and 3, as the project's ApnsTokenDataCreator reads).
package com.google.android.gms.gcm.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ApnsTokenData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ApnsTokenData> CREATOR = new Parcelable.Creator<ApnsTokenData>() {
        @Override
        public ApnsTokenData createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String token = null;
            String bundleId = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: token = SafeParcelReader.createString(parcel, header); break;
                    case 3: bundleId = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ApnsTokenData(token, bundleId);
        }

        @Override
        public ApnsTokenData[] newArray(int size) {
            return new ApnsTokenData[size];
        }
    };

    public final String token;
    public final String bundleId;

    public ApnsTokenData(String token, String bundleId) {
        this.token = token;
        this.bundleId = bundleId;
    }

    public String getToken() {
        return token;
    }

    public String getBundleId() {
        return bundleId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, token, false);
        SafeParcelWriter.writeString(out, 3, bundleId, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
