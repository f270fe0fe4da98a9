// Stand-in for the Play services wearable data layer's GetChannelOutputStreamResponse: a channel's output as a descriptor, as the wearable
// service answers (status code at field 2, value at field 3).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetChannelOutputStreamResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new GetChannelOutputStreamResponseCreator();

    public final int statusCode;
    public final ParcelFileDescriptor fileDescriptor;

    public GetChannelOutputStreamResponse(int statusCode, ParcelFileDescriptor fileDescriptor) {
        this.statusCode = statusCode;
        this.fileDescriptor = fileDescriptor;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        SafeParcelWriter.writeParcelable(out, 3, fileDescriptor, flags | Parcelable.PARCELABLE_WRITE_RETURN_VALUE, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
