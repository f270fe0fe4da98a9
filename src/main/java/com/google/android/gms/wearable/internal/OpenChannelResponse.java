/*
 * Returns the result of opening a channel as a status code and a ChannelImpl, written as a safe
 * parcel with the status as field 2 and the channel as nested field 3.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;


public class OpenChannelResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new OpenChannelResponseCreator();
    public final int statusCode;
    public final ChannelImpl channel;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        // A null channel is omitted from the parcel rather than written as a null marker.
        SafeParcelWriter.writeParcelable(out, 3, channel, flags, false);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    public OpenChannelResponse(int statusCode, ChannelImpl channel) {
        this.statusCode = statusCode;
        this.channel = channel;
    }
}
