/*
 * Binder-side base class for IHotwordConfigService that unpacks incoming transactions and calls
 * the subclass's setHotwordEnabled.
 */
package com.google.android.wearable.libraries.hotword;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IHotwordConfigService$Stub extends Binder implements IHotwordConfigService {
    public IHotwordConfigService$Stub() {
        // Registering the descriptor lets queryLocalInterface in the same process return this
        // object directly instead of a proxy.
        attachInterface(this, "com.google.android.wearable.libraries.hotword.IHotwordConfigService");
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                // Rejects a parcel whose interface token does not match this descriptor.
                data.enforceInterface("com.google.android.wearable.libraries.hotword.IHotwordConfigService");
                // The boolean arrives as an int, and any nonzero value counts as true.
                setHotwordEnabled(data.readInt() != 0);
                reply.writeNoException();
                return true;
            }
            // 1598968902 is the platform's INTERFACE_TRANSACTION code, answered with the
            // descriptor string.
            case 1598968902: {
                reply.writeString("com.google.android.wearable.libraries.hotword.IHotwordConfigService");
                return true;
            }
            default:
                // Unknown codes go to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
