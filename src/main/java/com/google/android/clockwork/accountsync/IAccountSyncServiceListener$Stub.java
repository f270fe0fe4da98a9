/*
 * Carries one completion callback across processes. A caller turns a binder into a listener with
 * asInterface. A Proxy sends each call as a transaction tagged with DESCRIPTOR, and onTransact on
 * the receiving side checks that tag before it runs the subclass's onCompleted.
 */
package com.google.android.clockwork.accountsync;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of IAccountSyncServiceListener, in the shape of IAccountSyncService$Stub: code 1 is
 * onCompleted.
 */
public abstract class IAccountSyncServiceListener$Stub extends Binder
    implements IAccountSyncServiceListener {
  private static final String DESCRIPTOR =
      "com.google.android.clockwork.accountsync.IAccountSyncServiceListener";

  public IAccountSyncServiceListener$Stub() {
    // Attaching the descriptor lets queryLocalInterface in asInterface find this object in the
    // same process, so no proxy is made.
    attachInterface(this, DESCRIPTOR);
  }

  /** The listener behind a binder: the local object when in this process, else a proxy. */
  public static IAccountSyncServiceListener asInterface(IBinder binder) {
    // A null binder gives null, not a proxy.
    if (binder == null) {
      return null;
    }
    IInterface local = binder.queryLocalInterface(DESCRIPTOR);
    if (local instanceof IAccountSyncServiceListener) {
      return (IAccountSyncServiceListener) local;
    }
    return new Proxy(binder);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    switch (code) {
      case INTERFACE_TRANSACTION:
        // A descriptor query is answered by writing the descriptor into the reply.
        reply.writeString(DESCRIPTOR);
        return true;
      case 1:
        // enforceInterface throws SecurityException when the caller's token differs, so
        // onCompleted runs only for matching callers.
        data.enforceInterface(DESCRIPTOR);
        onCompleted();
        reply.writeNoException();
        return true;
      default:
        // Other codes fall through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
  }

  private static final class Proxy implements IAccountSyncServiceListener {
    private final IBinder remote;

    Proxy(IBinder remote) {
      this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
      return remote;
    }

    @Override
    public void onCompleted() {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken(DESCRIPTOR);
        remote.transact(1, data, reply, 0);
        // Rethrows any exception the remote side wrote into the reply.
        reply.readException();
      } catch (RemoteException e) {
        // The listener's process is gone; there is no one left to tell.
      } finally {
        // Both parcels come from the pool and go back to it on every path, success or failure.
        reply.recycle();
        data.recycle();
      }
    }
  }
}
