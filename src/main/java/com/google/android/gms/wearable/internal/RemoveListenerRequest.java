package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.WearableListenerInterface;
import unnamed.WearableListenerProxy;

public class RemoveListenerRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new RemoveListenerRequestCreator();
    final int version;
    public final WearableListenerInterface listener;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, version);
        // A null listener is written as a null binder. Otherwise its binder is sent.
        SafeParcelWriter.writeIBinder(out, 2, listener == null ? null : listener.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    public RemoveListenerRequest(int version, IBinder binder) {
        WearableListenerInterface listenerBinder;

        this.version = version;
        if (binder != null) {
            // When the binder belongs to this process, the local interface is used directly.
            // Otherwise the remote binder is wrapped in a proxy. A null binder leaves listener
            // null.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.wearable.internal.IWearableListener");

            if (queryLocalInterface instanceof WearableListenerInterface) {
                listenerBinder = (WearableListenerInterface)queryLocalInterface;
            } else {
                listenerBinder = new WearableListenerProxy(binder);
            }
        } else {
            listenerBinder = null;
        }

        this.listener = listenerBinder;
    }

    public RemoveListenerRequest(WearableListenerInterface listener) {
        // This constructor always sets version 1.
        this.version = 1;
        this.listener = listener;
    }
}
