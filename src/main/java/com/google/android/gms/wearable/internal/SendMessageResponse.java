/*
 * Reports the outcome of sending a message as a request id and a status code, written as
 * safe-parcel int fields 2 and 3.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;


public class SendMessageResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SendMessageResponseCreator();
    public final int requestId;
    public final int statusCode;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(out);
        // Both values are primitives, so neither can be skipped the way null object fields are;
        // both are always written.
        SafeParcelWriter.writeInt(out, 2, requestId);
        SafeParcelWriter.writeInt(out, 3, statusCode);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    public SendMessageResponse(int requestId, int statusCode) {
        this.requestId = requestId;
        this.statusCode = statusCode;
    }
}
