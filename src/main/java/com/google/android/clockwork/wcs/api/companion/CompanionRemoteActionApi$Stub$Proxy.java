/*
 * Client side of the companion remote action API, which packs each call into a blocking binder
 * transaction and returns the int the remote side replies with. Codes 1 and 2 must match the
 * stub's TRANSACTION_ constants.
 */
package com.google.android.clockwork.wcs.api.companion;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public class CompanionRemoteActionApi$Stub$Proxy extends BaseProxy implements CompanionRemoteActionApi
    {
      public CompanionRemoteActionApi$Stub$Proxy(final IBinder remote) {
        super(remote, "com.google.android.clockwork.wcs.api.companion.CompanionRemoteActionApi");
      }
      
      @Override
      public int getApiVersion() throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // getApiVersion sends only the token, then reads one int from the reply and recycles it.
        final Parcel reply = this.transactAndReadException(1, data);
        final int result = reply.readInt();
        reply.recycle();
        return result;
      }
      
      @Override
      public int sendRemoteAction(final Intent intent, final RemoteActionApiCallback remoteActionApiCallback) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // The Intent is written before the callback binder; the stub reads them in the same order,
        // so changing one side alone breaks both arguments.
        Codecs.writeParcelable(data, intent);
        Codecs.writeStrongBinder(data, remoteActionApiCallback);
        // Blocks until the remote side returns the status int; the outcome of the action itself
        // comes later through the callback.
        final Parcel reply = this.transactAndReadException(2, data);
        final int result = reply.readInt();
        reply.recycle();
        return result;
      }
    }
