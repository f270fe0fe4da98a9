/*
 * Server side of the account sync Binder interface. Incoming transactions are checked against the
 * interface name, unpacked, passed to the abstract methods a subclass implements, and their
 * results written to the reply.
 */
package com.google.android.clockwork.accountsync;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class IAccountSyncService$Stub extends Binder
  implements IAccountSyncService
{
  public IAccountSyncService$Stub()
  {
    // Registering the descriptor lets a caller in the same process get this object directly
    // instead of a proxy.
    attachInterface(this, "com.google.android.clockwork.accountsync.IAccountSyncService");
  }
  
  public IBinder asBinder()
  {
    return this;
  }
  
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    switch (code)
    {
    default: 
      return super.onTransact(code, data, reply, flags);
    // Answers a descriptor query with the interface name, without calling any method.
    case 1598968902: 
      reply.writeString("com.google.android.clockwork.accountsync.IAccountSyncService");
      return true;
    case 1: 
      data.enforceInterface("com.google.android.clockwork.accountsync.IAccountSyncService");
      registerListener(IAccountSyncServiceListener$Stub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    case 2: 
      data.enforceInterface("com.google.android.clockwork.accountsync.IAccountSyncService");
      unregisterListener(IAccountSyncServiceListener$Stub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    case 3: 
      data.enforceInterface("com.google.android.clockwork.accountsync.IAccountSyncService");
      List results = getResults();
      // The no-exception marker must come before the list, because the caller reads it first.
      reply.writeNoException();
      reply.writeTypedList(results);
      return true;
    }
  }
}
