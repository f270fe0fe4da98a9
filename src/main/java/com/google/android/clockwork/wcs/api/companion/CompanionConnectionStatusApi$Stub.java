/*
 * Receiving side of the companion connection status API. A subclass implements getApiVersion,
 * subscribeV2 and unsubscribeV2, and dispatchTransaction maps codes 3, 4 and 5 to them.
 * asInterface lets callers reach either a local implementation or a remote one through the same
 * interface. For every handled code the reply holds a no-exception header followed by one int.
 */
package com.google.android.clockwork.wcs.api.companion;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;

public abstract class CompanionConnectionStatusApi$Stub extends BaseStub implements CompanionConnectionStatusApi
    {
      private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.companion.CompanionConnectionStatusApi";
      static final int TRANSACTION_getApiVersion = 3;
      static final int TRANSACTION_subscribeV2 = 4;
      static final int TRANSACTION_unsubscribeV2 = 5;
      
      /**
       * A null binder gives null, a local object that implements the interface is returned
       * directly, and any other binder is wrapped in a proxy.
       */
      public static CompanionConnectionStatusApi asInterface(final IBinder binder) {
        if (binder == null) {
          return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.clockwork.wcs.api.companion.CompanionConnectionStatusApi");
        if (queryLocalInterface != null && queryLocalInterface instanceof CompanionConnectionStatusApi) {
          return (CompanionConnectionStatusApi)queryLocalInterface;
        }
        return new CompanionConnectionStatusApi$Stub$Proxy(binder);
      }
      
      @Override
      protected boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Unknown codes return false so the base class treats the transaction as not handled.
        switch (code) {
          default: {
            return false;
          }
          // getApiVersion takes no arguments, so nothing is read from data before the call.
          case 3: {
            final int apiVersion = this.getApiVersion();
            reply.writeNoException();
            reply.writeInt(apiVersion);
            return true;
          }
          case 4: {
            // The incoming binder becomes a CompanionConnectionApiListener; a null binder gives a
            // null listener, which is then passed to subscribeV2.
            final CompanionConnectionApiListener listener = CompanionConnectionApiListener$Stub.asInterface(data.readStrongBinder());
            this.enforceNoDataAvail(data);
            final int subscribeV2 = this.subscribeV2(listener);
            // writeNoException must come before the result, because the proxy reads the exception
            // header first and the int second.
            reply.writeNoException();
            reply.writeInt(subscribeV2);
            return true;
          }
          case 5: {
            // Same decoding as subscribe, so a listener given earlier to subscribeV2 arrives in
            // unsubscribeV2 as the same kind of object.
            final CompanionConnectionApiListener listener = CompanionConnectionApiListener$Stub.asInterface(data.readStrongBinder());
            this.enforceNoDataAvail(data);
            final int unsubscribeV2 = this.unsubscribeV2(listener);
            reply.writeNoException();
            reply.writeInt(unsubscribeV2);
            return true;
          }
        }
      }
      
      public CompanionConnectionStatusApi$Stub() {
        super("com.google.android.clockwork.wcs.api.companion.CompanionConnectionStatusApi");
      }
    }
