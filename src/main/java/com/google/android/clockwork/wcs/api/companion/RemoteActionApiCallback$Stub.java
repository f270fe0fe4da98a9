/*
 * Receiving side of the remote action callback. A subclass implements success and error, and
 * dispatchTransaction reads the status int for code 1 or 2 and calls the matching method.
 * asInterface returns a local implementation directly or wraps a remote binder in a proxy.
 */
package com.google.android.clockwork.wcs.api.companion;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;

public abstract class RemoteActionApiCallback$Stub extends BaseStub implements RemoteActionApiCallback
    {
      private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.companion.RemoteActionApiCallback";
      static final int TRANSACTION_error = 2;
      static final int TRANSACTION_success = 1;
      
      /**
       * A null binder gives null; otherwise the result is the local object if it implements the
       * interface, or else a new proxy.
       */
      public static RemoteActionApiCallback asInterface(final IBinder binder) {
        if (binder == null) {
          return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.clockwork.wcs.api.companion.RemoteActionApiCallback");
        if (queryLocalInterface != null && queryLocalInterface instanceof RemoteActionApiCallback) {
          return (RemoteActionApiCallback)queryLocalInterface;
        }
        return new RemoteActionApiCallback$Stub$Proxy(binder);
      }
      
      @Override
      protected boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Any code besides 1 and 2 returns false, so an unknown code calls neither method.
        switch (code) {
          default: {
            return false;
          }
          case 1: {
            // Code 1 is success; the status is read before the data check and passed on unchanged.
            // No reply is written because the proxy sends it one-way.
            final int status = data.readInt();
            this.enforceNoDataAvail(data);
            this.success(status);
            return true;
          }
          case 2: {
            // Code 2 is error and is decoded the same way as success, with only the method that is
            // called being different.
            final int status = data.readInt();
            this.enforceNoDataAvail(data);
            this.error(status);
            return true;
          }
        }
      }
      
      public RemoteActionApiCallback$Stub() {
        super("com.google.android.clockwork.wcs.api.companion.RemoteActionApiCallback");
      }
    }
