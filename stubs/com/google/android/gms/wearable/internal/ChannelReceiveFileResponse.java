// Stand-in for the Play services wearable data layer's ChannelReceiveFileResponse: the outcome of writing a channel to a file, as the wearable
// service answers (status code at field 2).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ChannelReceiveFileResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ChannelReceiveFileResponseCreator();

    public final int statusCode;

    public ChannelReceiveFileResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
