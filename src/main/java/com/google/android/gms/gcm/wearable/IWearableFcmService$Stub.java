/*
 * Receives binder calls for the service. Code 1 checks the interface token, turns the incoming
 * binder into a client proxy and hands it to getApnsTokenData. The interface query code answers
 * with the descriptor, and other codes go to Binder.
 */
package com.google.android.gms.gcm.wearable;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IWearableFcmService$Stub
extends Binder
implements IWearableFcmService {
    public IWearableFcmService$Stub() {
        // Registers this object under the descriptor so an in-process queryLocalInterface returns
        // it directly.
        this.attachInterface(this, "com.google.android.gms.gcm.wearable.IWearableFcmService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        switch (code) {
            default: {
                handled = super.onTransact(code, data, reply, flags);
                break;
            }
            case 1: {
                // Rejects a parcel written for a different interface before anything is read from
                // it.
                data.enforceInterface("com.google.android.gms.gcm.wearable.IWearableFcmService");
                this.getApnsTokenData(IWearableFcmClient$Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            }
            // INTERFACE_TRANSACTION
            case 1598968902: {
                reply.writeString("com.google.android.gms.gcm.wearable.IWearableFcmService");
            }
        }
        return handled;
    }
}
