/*
 * Receiving side of the companion remote action API. A subclass implements getApiVersion and
 * sendRemoteAction, and dispatchTransaction decodes codes 1 and 2 and writes each int result to
 * the reply after a no-exception header. asInterface hides whether the implementation is local or
 * reached through a proxy.
 */
package com.google.android.clockwork.wcs.api.companion;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

public abstract class CompanionRemoteActionApi$Stub extends BaseStub implements CompanionRemoteActionApi
    {
      private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.companion.CompanionRemoteActionApi";
      static final int TRANSACTION_getApiVersion = 1;
      static final int TRANSACTION_sendRemoteAction = 2;
      
      /**
       * A null binder gives null. A local object that implements the interface is returned
       * unchanged, and any other binder is wrapped in a proxy.
       */
      public static CompanionRemoteActionApi asInterface(final IBinder binder) {
        if (binder == null) {
          return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.clockwork.wcs.api.companion.CompanionRemoteActionApi");
        if (queryLocalInterface != null && queryLocalInterface instanceof CompanionRemoteActionApi) {
          return (CompanionRemoteActionApi)queryLocalInterface;
        }
        return new CompanionRemoteActionApi$Stub$Proxy(binder);
      }
      
      @Override
      protected boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Codes other than 1 and 2 return false and leave the reply untouched.
        switch (code) {
          default: {
            return false;
          }
          case 1: {
            final int apiVersion = this.getApiVersion();
            reply.writeNoException();
            reply.writeInt(apiVersion);
            return true;
          }
          case 2: {
            // The Intent is rebuilt with Intent.CREATOR first and the callback binder read second,
            // the order the proxy wrote them in.
            final Intent intent = (Intent)Codecs.createParcelable(data, Intent.CREATOR);
            // The callback is turned back into an interface, so the implementation can report
            // success or error to the caller later; a null binder gives a null callback.
            final RemoteActionApiCallback callback = RemoteActionApiCallback$Stub.asInterface(data.readStrongBinder());
            this.enforceNoDataAvail(data);
            final int remoteAction = this.sendRemoteAction(intent, callback);
            // The no-exception header goes in before the int, the order the proxy reads them back.
            reply.writeNoException();
            reply.writeInt(remoteAction);
            return true;
          }
        }
      }
      
      public CompanionRemoteActionApi$Stub() {
        super("com.google.android.clockwork.wcs.api.companion.CompanionRemoteActionApi");
      }
    }
