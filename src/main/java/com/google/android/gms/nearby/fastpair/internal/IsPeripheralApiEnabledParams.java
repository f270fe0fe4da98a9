package com.google.android.gms.nearby.fastpair.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.BooleanCallback;
import unnamed.BooleanCallbackProxy;
import unnamed.EqualityUtil;
import unnamed.NearbyParcelableCreator;
import unnamed.ParcelWriter;

public final class IsPeripheralApiEnabledParams extends AbstractSafeParcelable {

    public BooleanCallback callback;

    public IsPeripheralApiEnabledParams() {}

    public IsPeripheralApiEnabledParams(IBinder binder) {
        if (binder == null) {
            this.callback = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.nearby.fastpair.internal.IBooleanCallback");
            this.callback = localInterface instanceof BooleanCallback ? (BooleanCallback) localInterface : new BooleanCallbackProxy(binder);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof IsPeripheralApiEnabledParams) {
            return EqualityUtil.isEqual(callback, ((IsPeripheralApiEnabledParams) o).callback);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{callback});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int r = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeBinder(parcel, 1, callback.asBinder());
        ParcelWriter.endHeader(parcel, r);
    }

    public static final Parcelable.Creator CREATOR = new NearbyParcelableCreator(13);

}
