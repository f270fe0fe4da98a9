/*
 * Carries a status code and a restore-supported flag across a Parcel as a safe-parcel object,
 * writing them as field ids 1 and 2 between an object header and its length fixup.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.TypedParcelableCreator;

public class GetRestoreSupportedResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelableCreator(1);
    public final int statusCode;
    public final boolean restoreSupported;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader returns the header position, and finishObjectHeader must get that same
        // value to back-fill the object's length, so every field write has to sit between the two
        // calls.
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, statusCode);
        SafeParcelWriter.writeBoolean(out, 2, restoreSupported);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    public GetRestoreSupportedResponse(int statusCode, boolean restoreSupported) {
        this.statusCode = statusCode;
        this.restoreSupported = restoreSupported;
    }
}
