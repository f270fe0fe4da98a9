/*
 * Carries a peripheral address, a timeout in milliseconds and an IFastPairStatusCallback in a
 * parcel. The binder constructor turns a raw binder into the callback. writeToParcel writes the
 * callback as field 1, the timeout as field 2 and the address as field 3. Equality and hashing use
 * all three fields.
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

public final class RequestPeripheralActiveParams extends AbstractSafeParcelable {

    public String address;
    public IFastPairStatusCallback callback;
    /**
     * A plain long with no range check here.
     */
    public long timeoutMillis;

    /**
     * Leaves callback and address null and timeoutMillis 0.
     */
    public RequestPeripheralActiveParams() {}

    /**
     * The parameter order (binder, timeout, address) matches the parcel field order 1, 2, 3.
     */
    public RequestPeripheralActiveParams(IBinder binder, long timeoutMillis, String address) {
        if (binder == null) {
            this.callback = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.nearby.fastpair.internal.IFastPairStatusCallback");
            // Uses the local object when the binder is in this process; otherwise a Proxy forwards
            // calls through the binder.
            this.callback = localInterface instanceof IFastPairStatusCallback ? (IFastPairStatusCallback) localInterface : new IFastPairStatusCallback.Proxy(binder);
        }
        this.timeoutMillis = timeoutMillis;
        this.address = address;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof RequestPeripheralActiveParams) {
            RequestPeripheralActiveParams requestPeripheralActiveParams = (RequestPeripheralActiveParams) o;
            // Objects.equals boxes both timeouts to Long and compares their values; null callbacks
            // or null addresses match each other.
            if (Objects.equals(callback, requestPeripheralActiveParams.callback) && Objects.equals(timeoutMillis, requestPeripheralActiveParams.timeoutMillis) && Objects.equals(address, requestPeripheralActiveParams.address))
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[3];
        values[0] = callback;
        values[1] = Long.valueOf(timeoutMillis);
        values[2] = address;
        // Hashes the same three fields that equals compares, so equal requests get equal hashes.
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int r = SafeParcelWriter.beginObjectHeader(parcel);
        // Requires a non-null callback, since asBinder is called on it directly.
        SafeParcelWriter.writeIBinder(parcel, 1, callback.asBinder(), false);
        SafeParcelWriter.writeLong(parcel, 2, timeoutMillis);
        // With false, a null address is left out of the parcel rather than written as null.
        SafeParcelWriter.writeString(parcel, 3, address, false);
        SafeParcelWriter.finishObjectHeader(parcel, r);
    }

    public static final Parcelable.Creator CREATOR = new NearbyParcelableCreator(19);
}
