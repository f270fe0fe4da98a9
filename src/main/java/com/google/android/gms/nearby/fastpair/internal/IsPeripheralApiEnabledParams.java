/*
 * Carries one IBooleanCallback in a parcel. The IBinder constructor turns a raw binder into that
 * callback, and writeToParcel sends it back out as a binder in field 1. Two instances are equal
 * when their callbacks are equal.
 */
package com.google.android.gms.nearby.fastpair.internal;

import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.NearbyParcelableCreator;

public final class IsPeripheralApiEnabledParams extends AbstractSafeParcelable {

    public IBooleanCallback callback;

    /**
     * Leaves callback null.
     */
    public IsPeripheralApiEnabledParams() {}

    public IsPeripheralApiEnabledParams(IBinder binder) {
        if (binder == null) {
            this.callback = null;
        } else {
            // queryLocalInterface returns the object itself when the binder lives in this process;
            // otherwise a Proxy wraps the binder and forwards calls across processes.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.nearby.fastpair.internal.IBooleanCallback");
            this.callback = localInterface instanceof IBooleanCallback ? (IBooleanCallback) localInterface : new IBooleanCallback.Proxy(binder);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof IsPeripheralApiEnabledParams) {
            // Two instances whose callbacks are both null count as equal.
            return Objects.equals(callback, ((IsPeripheralApiEnabledParams) o).callback);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{callback});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int r = SafeParcelWriter.beginObjectHeader(parcel);
        // Requires a non-null callback, since asBinder is called on it directly.
        SafeParcelWriter.writeIBinder(parcel, 1, callback.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, r);
    }

    public static final Parcelable.Creator CREATOR = new NearbyParcelableCreator(13);

}
