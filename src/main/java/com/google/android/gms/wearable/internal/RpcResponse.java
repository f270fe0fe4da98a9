/*
 * Carries an RPC reply made of a request id, a status code and a byte payload, written as
 * safe-parcel fields 1, 2 and 3.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;


public class RpcResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new RpcResponseCreator();
    public final int requestId;
    public final int statusCode;
    public final byte[] payload;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, requestId);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        // The payload array is written with its length, and a null payload is left out of the
        // parcel.
        SafeParcelWriter.writeByteArray(out, 3, payload, false);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    public RpcResponse(int requestId, int statusCode, byte[] payload) {
        this.requestId = requestId;
        this.statusCode = statusCode;
        this.payload = payload;
    }
}
