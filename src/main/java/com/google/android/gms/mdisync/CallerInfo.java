/*
 * Carries a caller name and a timestamp in milliseconds, parcelled as string field 1 and long
 * field 2. Reading it back is left to CREATOR.
 */
package com.google.android.gms.mdisync;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ServiceParcelableCreator;

public class CallerInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ServiceParcelableCreator(9);
    public final String name;
    public final long timestampMillis;

    public CallerInfo(String name, long timestampMillis) {
        this.name = name;
        this.timestampMillis = timestampMillis;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        String name = this.name;
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null name is left out of the parcel rather than written as a null marker,
        // so the reading side sees field 1 absent.
        SafeParcelWriter.writeString(parcel, 1, name, false);
        SafeParcelWriter.writeLong(parcel, 2, this.timestampMillis);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
