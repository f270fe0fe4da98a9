// Stand-in for the binder interface of the low-power hotword service, an outside app (no registry serves it).
package com.google.android.clockwork.hotwordle.service;

import android.os.IInterface;
import android.os.RemoteException;

/** Starts and stops hotword listening in the remote service; each method is a binder call. */
public interface IHotwordService extends IInterface {
    void startListening() throws RemoteException;

    void stopListening() throws RemoteException;
}
