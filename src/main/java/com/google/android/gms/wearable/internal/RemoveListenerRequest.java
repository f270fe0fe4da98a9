/*
 * Asks for a listener to be removed, carrying a version number and an IWearableListener. The
 * listener crosses the Parcel as its binder and is turned back into an interface by the binder
 * constructor.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class RemoveListenerRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new RemoveListenerRequestCreator();
    final int version;
    public final IWearableListener listener;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, version);
        // Only the binder is written, and a null listener writes nothing for field 2.
        SafeParcelWriter.writeIBinder(out, 2, listener == null ? null : listener.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    public RemoveListenerRequest(int version, IBinder binder) {
        IWearableListener listenerBinder;

        this.version = version;
        if (binder != null) {
            // Within the same process this returns the local listener object; across processes it
            // returns null, so the binder is wrapped in a Proxy.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.wearable.internal.IWearableListener");

            if (queryLocalInterface instanceof IWearableListener) {
                listenerBinder = (IWearableListener)queryLocalInterface;
            } else {
                listenerBinder = new IWearableListener.Proxy(binder);
            }
        } else {
            listenerBinder = null;
        }

        this.listener = listenerBinder;
    }

    /**
     * Used when the listener object is already at hand; the version is fixed at 1.
     */
    public RemoveListenerRequest(IWearableListener listener) {
        this.version = 1;
        this.listener = listener;
    }
}
