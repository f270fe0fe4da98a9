package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.TypedParcelableCreator;
import unnamed.WearUtils2;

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
        // Shows only the payload size, or "null" when data is null, rather than its bytes. The
        // source node id is left out.
        return "MessageEventParcelable[" + id + "," + pathValue + ", size=" + (bytes == null ? "null" : Integer.valueOf(bytes.length)).toString() + "]";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = WearUtils2.beginObjectHeader(out);
        // Field ids start at 2, so id 1 is never written. Keep these ids unchanged so the reading
        // side still matches them.
        WearUtils2.writeInt(out, 2, requestId);
        WearUtils2.writeString(out, 3, path, false);
        WearUtils2.writeByteArray(out, 4, data, false);
        WearUtils2.writeString(out, 5, sourceNodeId, false);
        WearUtils2.finishObjectHeader(out, i);
    }

    public MessageEventParcelable(int requestId, String path, byte[] data, String sourceNodeId) {
        this.requestId = requestId;
        this.path = path;
        this.data = data;
        this.sourceNodeId = sourceNodeId;
    }
}
