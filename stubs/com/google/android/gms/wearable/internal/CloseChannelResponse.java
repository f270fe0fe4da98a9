// Stand-in for the Play services wearable data layer's CloseChannelResponse: the outcome of closing a channel, as the wearable
// service answers (status code at field 2).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class CloseChannelResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new CloseChannelResponseCreator();

    public final int statusCode;

    public CloseChannelResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
