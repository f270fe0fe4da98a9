/*
 * Receiving side of the companion connection listener. A subclass implements
 * onCompanionConnectionUpdate, and dispatchTransaction unpacks each incoming transaction and calls
 * it. asInterface gives a caller the same interface whether the binder belongs to this process or
 * to another one. The descriptor string must match the one the proxy sends.
 */
package com.google.android.clockwork.wcs.api.companion;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.companion.CompanionConnection;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

public abstract class CompanionConnectionApiListener$Stub extends BaseStub implements CompanionConnectionApiListener
    {
      private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.companion.CompanionConnectionApiListener";
      static final int TRANSACTION_onCompanionConnectionUpdate = 1;
      
      /**
       * A null binder gives null. A binder in this process that already implements the interface
       * is returned as is, so calls skip parceling. Any other binder is wrapped in a new proxy.
       */
      public static CompanionConnectionApiListener asInterface(final IBinder binder) {
        if (binder == null) {
          return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.clockwork.wcs.api.companion.CompanionConnectionApiListener");
        if (queryLocalInterface != null && queryLocalInterface instanceof CompanionConnectionApiListener) {
          return (CompanionConnectionApiListener)queryLocalInterface;
        }
        return new CompanionConnectionApiListener$Stub$Proxy(binder);
      }
      
      public CompanionConnectionApiListener$Stub() {
        super("com.google.android.clockwork.wcs.api.companion.CompanionConnectionApiListener");
      }
      
      @Override
      protected boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Codes other than 1 return false, which tells the base class the transaction was not
        // handled.
        switch (code) {
          default: {
            return false;
          }
          case 1: {
            // The CompanionConnection is read with its CREATOR, and the data check runs after the
            // read and before the listener is called. Nothing goes into reply because the call is
            // one-way.
            final CompanionConnection update = (CompanionConnection)Codecs.createParcelable(data, CompanionConnection.CREATOR);
            this.enforceNoDataAvail(data);
            this.onCompanionConnectionUpdate(update);
            return true;
          }
        }
      }
    }
