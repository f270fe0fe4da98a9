// Stand-in for the Play services wearable data layer's AddLocalCapabilityResponse: the outcome of announcing a local capability, as the wearable
// service answers (status code at field 2).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AddLocalCapabilityResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AddLocalCapabilityResponseCreator();

    public final int statusCode;

    public AddLocalCapabilityResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
