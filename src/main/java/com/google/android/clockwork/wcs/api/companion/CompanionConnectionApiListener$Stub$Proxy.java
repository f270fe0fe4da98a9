/*
 * Client side of the companion connection listener, which turns each onCompanionConnectionUpdate
 * call into a binder transaction to the remote listener.
 */
package com.google.android.clockwork.wcs.api.companion;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.companion.CompanionConnection;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public class CompanionConnectionApiListener$Stub$Proxy extends BaseProxy implements CompanionConnectionApiListener
    {
      public CompanionConnectionApiListener$Stub$Proxy(final IBinder remote) {
        super(remote, "com.google.android.clockwork.wcs.api.companion.CompanionConnectionApiListener");
      }
      
      @Override
      public void onCompanionConnectionUpdate(final CompanionConnection update) throws RemoteException {
        // The token is written first and the CompanionConnection second, the order the stub reads
        // them in; code 1 must match TRANSACTION_onCompanionConnectionUpdate.
        final Parcel data = this.obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(data, update);
        // One-way: the caller does not wait for the listener to run and gets no reply.
        this.transactOneway(1, data);
      }
    }
