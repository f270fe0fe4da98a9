/*
 * Binder interface with one call that delivers an ApnsTokenData.
 */
package com.google.android.gms.gcm.wearable;

import android.os.IInterface;
import android.os.RemoteException;

public interface IWearableFcmClient extends IInterface {
    public void onApnsToken(ApnsTokenData data) throws RemoteException;
}
