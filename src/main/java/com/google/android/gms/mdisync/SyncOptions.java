/*
 * Option holder with no fields. It parcels as a safe-parcel header with an empty body, so it can
 * still be nested as a field of SyncRequest.
 */
package com.google.android.gms.mdisync;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ServiceParcelableCreator;

public class SyncOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ServiceParcelableCreator(10);

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
