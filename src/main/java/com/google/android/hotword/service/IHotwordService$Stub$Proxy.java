/*
 * Client-side binder proxy for IHotwordService: each method writes the interface token and
 * arguments into a Parcel, then sends it as a numbered transaction through BaseProxy, which
 * rethrows any exception the remote side reports.
 */
package com.google.android.hotword.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public final class IHotwordService$Stub$Proxy extends BaseProxy implements IHotwordService
{
    public IHotwordService$Stub$Proxy(final IBinder binder) {
        super(binder, "com.google.android.hotword.service.IHotwordService");
    }
    
    @Override
    public final void requestHotwordDetection(final String s, final boolean b) throws RemoteException {
        final Parcel parcel = this.obtainAndWriteInterfaceToken();
        parcel.writeString(s);
        Codecs.writeBoolean(parcel, b);
        // Code 1 must match the receiving side's dispatch code, and no reply data is read.
        this.transactAndReadExceptionReturnVoid(1, parcel);
    }
    
    @Override
    public final boolean isHotwordServiceRunning() throws RemoteException {
        final Parcel reply = this.transactAndReadException(5, this.obtainAndWriteInterfaceToken());
        final boolean running = Codecs.createBoolean(reply);
        // The reply is recycled only after its boolean has been read.
        reply.recycle();
        return running;
    }
}
