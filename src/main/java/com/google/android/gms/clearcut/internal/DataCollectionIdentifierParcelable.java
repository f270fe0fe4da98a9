/*
 * Immutable holder of three ints that writes itself as a safe-parcel object, with the ints under
 * field ids 1, 2 and 3 in declaration order. Reading it back is left to CREATOR.
 */
package com.google.android.gms.clearcut.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ClearcutParcelableCreator;

public final class DataCollectionIdentifierParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ClearcutParcelableCreator(18);
    public final int first;
    public final int second;
    public final int third;

    public DataCollectionIdentifierParcelable(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int first = this.first;
        // The header position is kept so finishObjectHeader can go back and fill in the object's
        // total length once all fields are written.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, first);
        SafeParcelWriter.writeInt(parcel, 2, this.second);
        SafeParcelWriter.writeInt(parcel, 3, this.third);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
