/*
 * Client side of the companion connection status API. Each method writes the interface token and
 * any argument, makes a blocking transaction and returns the single int the remote side writes
 * back. Codes 3, 4 and 5 must stay equal to the stub's TRANSACTION_ constants, or calls reach the
 * wrong method or go unhandled.
 */
package com.google.android.clockwork.wcs.api.companion;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public class CompanionConnectionStatusApi$Stub$Proxy extends BaseProxy implements CompanionConnectionStatusApi
    {
      public CompanionConnectionStatusApi$Stub$Proxy(final IBinder remote) {
        super(remote, "com.google.android.clockwork.wcs.api.companion.CompanionConnectionStatusApi");
      }
      
      @Override
      public int getApiVersion() throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // Returns once the remote side has replied; the int read next is the value the stub writes
        // after writeNoException.
        final Parcel reply = this.transactAndReadException(3, data);
        final int result = reply.readInt();
        // The reply is recycled right after its int is read, so it must not be used afterwards.
        reply.recycle();
        return result;
      }
      
      @Override
      public int subscribeV2(final CompanionConnectionApiListener companionConnectionApiListener) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // The listener travels as a binder, so the remote side can call it back; the stub turns it
        // back into an interface with asInterface.
        Codecs.writeStrongBinder(data, companionConnectionApiListener);
        final Parcel reply = this.transactAndReadException(4, data);
        final int result = reply.readInt();
        reply.recycle();
        return result;
      }
      
      @Override
      public int unsubscribeV2(final CompanionConnectionApiListener companionConnectionApiListener) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // Unsubscribe sends the listener the same way as subscribe, so the remote side sees the
        // same binder it got when subscribing.
        Codecs.writeStrongBinder(data, companionConnectionApiListener);
        final Parcel reply = this.transactAndReadException(5, data);
        final int result = reply.readInt();
        reply.recycle();
        return result;
      }
    }
