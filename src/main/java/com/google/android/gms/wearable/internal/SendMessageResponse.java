package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.TypedParcelableCreator;
import unnamed.WearUtils2;

public class SendMessageResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelableCreator(13);
    public final int requestId;
    public final int statusCode;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = WearUtils2.beginObjectHeader(out);
        // Request id goes under field 2 and status under field 3, and id 1 is unused. Keep this
        // numbering in step with the reading side.
        WearUtils2.writeInt(out, 2, requestId);
        WearUtils2.writeInt(out, 3, statusCode);
        WearUtils2.finishObjectHeader(out, i);
    }

    public SendMessageResponse(int requestId, int statusCode) {
        this.requestId = requestId;
        this.statusCode = statusCode;
    }
}
