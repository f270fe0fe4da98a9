/*
 * Wraps the raw bytes of a sync result and parcels them as byte-array field 1.
 */
package com.google.android.gms.mdisync.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ServiceParcelableCreator;

public class SyncResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ServiceParcelableCreator(12);
    public final byte[] data;

    public SyncResult(byte[] data) {
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        byte[] data = this.data;
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null array adds no field instead of a null marker.
        SafeParcelWriter.writeByteArray(parcel, 1, data, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
