package com.google.android.gms.gcm.wearable;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/**
 * Receiving side of IWearableFcmClient: transaction 1 carries the APNs token that
 * IWearableFcmClient$Stub$Proxy sends one-way.
 */
public abstract class IWearableFcmClient$Stub extends BaseStub implements IWearableFcmClient {
    public IWearableFcmClient$Stub() {
        super("com.google.android.gms.gcm.wearable.IWearableFcmClient");
    }

    /** The local stub when the binder is in this process, else a proxy to it; null for null. */
    public static IWearableFcmClient asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.gcm.wearable.IWearableFcmClient");
        if (local instanceof IWearableFcmClient) {
            return (IWearableFcmClient) local;
        }
        return new IWearableFcmClient$Stub$Proxy(binder);
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onApnsToken((ApnsTokenData) Codecs.createParcelable(data, ApnsTokenData.CREATOR));
        return true;
    }
}
