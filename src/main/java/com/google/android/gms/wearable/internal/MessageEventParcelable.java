/*
 * Holds one message event (a request id, a path, a byte payload and the sending node's id) and
 * writes them as a safe parcel under field ids 2 to 5. toString gives a short form that shows the
 * payload's length instead of its bytes.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.TypedParcelableCreator;

public class MessageEventParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelableCreator(2);
    public final int requestId;
    public final String path;
    public final byte[] data;
    public final String sourceNodeId;

    @Override
    public final String toString() {
        int id = this.requestId;
        String pathValue = this.path;
        byte[] bytes = this.data;
        // A null payload prints as "null" and any other payload as its length, so a 12-byte array
        // gives "size=12"; sourceNodeId is not included.
        return "MessageEventParcelable[" + id + "," + pathValue + ", size=" + (bytes == null ? "null" : Integer.valueOf(bytes.length)).toString() + "]";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, requestId);
        // With the false flag, a null path, payload or node id is skipped rather than written as a
        // null marker.
        SafeParcelWriter.writeString(out, 3, path, false);
        SafeParcelWriter.writeByteArray(out, 4, data, false);
        SafeParcelWriter.writeString(out, 5, sourceNodeId, false);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    public MessageEventParcelable(int requestId, String path, byte[] data, String sourceNodeId) {
        this.requestId = requestId;
        this.path = path;
        this.data = data;
        this.sourceNodeId = sourceNodeId;
    }
}
