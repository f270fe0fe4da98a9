// Stand-in for the Play services wearable data layer's GetConfigsResponse: the connection configurations, as the wearable
// service answers (status code at field 2, value at field 3).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.ConnectionConfiguration;

public class GetConfigsResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new GetConfigsResponseCreator();

    public final int statusCode;
    public final ConnectionConfiguration[] configs;

    public GetConfigsResponse(int statusCode, ConnectionConfiguration[] configs) {
        this.statusCode = statusCode;
        this.configs = configs;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        SafeParcelWriter.writeTypedArray(out, 3, configs, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
