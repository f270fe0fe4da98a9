/*
 * Client side of the remote action callback, which sends success or error with its status int as
 * one-way transactions, so the sender never waits on the receiver.
 */
package com.google.android.clockwork.wcs.api.companion;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;

public class RemoteActionApiCallback$Stub$Proxy extends BaseProxy implements RemoteActionApiCallback
    {
      public RemoteActionApiCallback$Stub$Proxy(final IBinder remote) {
        super(remote, "com.google.android.clockwork.wcs.api.companion.RemoteActionApiCallback");
      }
      
      @Override
      public void error(final int status) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeInt(status);
        // error uses code 2 and success code 1; both must match the stub's TRANSACTION_ constants,
        // not the order the methods appear in.
        this.transactOneway(2, data);
      }
      
      @Override
      public void success(final int status) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeInt(status);
        // One-way, like error: no reply parcel exists and nothing comes back.
        this.transactOneway(1, data);
      }
    }
