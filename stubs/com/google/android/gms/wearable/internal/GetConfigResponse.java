// Stand-in for the Play services wearable data layer's GetConfigResponse: one connection configuration, as the wearable
// service answers (status code at field 2, value at field 3).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.ConnectionConfiguration;

public class GetConfigResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new GetConfigResponseCreator();

    public final int statusCode;
    public final ConnectionConfiguration config;

    public GetConfigResponse(int statusCode, ConnectionConfiguration config) {
        this.statusCode = statusCode;
        this.config = config;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        SafeParcelWriter.writeParcelable(out, 3, config, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
