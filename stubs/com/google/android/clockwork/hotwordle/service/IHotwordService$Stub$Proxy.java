// Stand-in for the binder proxy of the low-power hotword service, an outside app (no registry serves it).
package com.google.android.clockwork.hotwordle.service;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;

/** Sends the calls of {@link IHotwordService} over the binder, one transaction code per method. */
public final class IHotwordService$Stub$Proxy extends BaseProxy implements IHotwordService {
    public IHotwordService$Stub$Proxy(IBinder binder) {
        super(binder, "com.google.android.clockwork.hotwordle.service.IHotwordService");
    }

    @Override
    public void startListening() throws RemoteException {
        transactAndReadExceptionReturnVoid(1, obtainAndWriteInterfaceToken());
    }

    @Override
    public void stopListening() throws RemoteException {
        transactAndReadExceptionReturnVoid(2, obtainAndWriteInterfaceToken());
    }
}
