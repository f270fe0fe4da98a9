// Stand-in for the Play services wearable FCM API's ApnsTokenData: an iOS push token and the
// bundle id it belongs to, as a safe parcel (fields 2 and 3, read by the project's ApnsTokenDataCreator).
package com.google.android.gms.gcm.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ApnsTokenData extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ApnsTokenDataCreator();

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
