/*
 * Carries a status code and a response string back through a Parcel as a safe-parcel object, the
 * status as field 2 and the string as field 3.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;


public class PerformEapAkaResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PerformEapAkaResponseCreator();
    public final int statusCode;
    public final String response;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        // Because of the false flag, a null response leaves field 3 absent from the parcel.
        SafeParcelWriter.writeString(out, 3, response, false);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    public PerformEapAkaResponse(int statusCode, String response) {
        this.statusCode = statusCode;
        this.response = response;
    }
}
