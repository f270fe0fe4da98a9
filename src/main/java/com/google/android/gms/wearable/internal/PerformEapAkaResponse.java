package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.TypedParcelableCreator;
import unnamed.WearUtils2;

public class PerformEapAkaResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelableCreator(7);
    public final int statusCode;
    public final String response;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = WearUtils2.beginObjectHeader(out);
        // Ids 2 and 3 carry the status code and the response string. Renumbering either one breaks
        // reading on the other side unless both sides change together.
        WearUtils2.writeInt(out, 2, statusCode);
        WearUtils2.writeString(out, 3, response, false);
        WearUtils2.finishObjectHeader(out, i);
    }

    public PerformEapAkaResponse(int statusCode, String response) {
        this.statusCode = statusCode;
        this.response = response;
    }
}
