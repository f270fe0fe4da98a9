/*
 * Carries no data. Every instance equals every other and hashes to 0, and its parcel form is an
 * empty SafeParcel object header.
 */
package com.google.android.gms.nearby.fastpair.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.NearbyParcelableCreator;

public final class OnPeripheralApiDisabledParams extends AbstractSafeParcelable {

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof OnPeripheralApiDisabledParams)
            return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // A constant hash is the only choice that agrees with all instances being equal.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header is still opened and closed, so the parcel holds a well-formed object with no
        // fields.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }

    public static final Parcelable.Creator CREATOR = new NearbyParcelableCreator(16);
}
