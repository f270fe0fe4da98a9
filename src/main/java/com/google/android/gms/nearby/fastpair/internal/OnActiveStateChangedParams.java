/*
 * Carries an array of Peripheral values in a parcel. The array is written as a typed array in
 * field 1, and equality and hashing go by the contents of the array, not its identity.
 */
package com.google.android.gms.nearby.fastpair.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.fastpair.Peripheral;

import java.util.Arrays;

import unnamed.NearbyParcelableCreator;

public final class OnActiveStateChangedParams extends AbstractSafeParcelable {
    public Peripheral[] peripherals;

    /**
     * Leaves peripherals null.
     */
    private OnActiveStateChangedParams() {}

    public OnActiveStateChangedParams(Peripheral[] peripherals) {
        this.peripherals = peripherals;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof OnActiveStateChangedParams)
            return Arrays.equals(peripherals, ((OnActiveStateChangedParams) o).peripherals);
        return false;
    }

    @Override
    public final int hashCode() {
        // Wrapping the content hash in a one-element array gives 31 +
        // Arrays.hashCode(peripherals), which still agrees with the element-wise equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(peripherals))});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int r = SafeParcelWriter.beginObjectHeader(parcel);
        // The flags in i are passed on to each Peripheral's writeToParcel; with false, a null
        // array is left out of the parcel.
        SafeParcelWriter.writeTypedArray(parcel, 1, peripherals, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, r);
    }

    public static final Parcelable.Creator CREATOR = new NearbyParcelableCreator(14);

}
