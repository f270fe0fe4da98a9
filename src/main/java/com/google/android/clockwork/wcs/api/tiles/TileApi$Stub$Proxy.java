/*
 * Sends the three argumentless TileApi calls to a remote binder. setFocus, setBlur and update use
 * codes 1, 2 and 3, and each sends only the interface token. Each returns the int the stub writes
 * after its no-exception marker, and the reply parcel is recycled once that int is read.
 */
package com.google.android.clockwork.wcs.api.tiles;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;

/** Client side of TileApi: writes each call in the order TileApi$Stub reads it, with the same codes. */
public class TileApi$Stub$Proxy extends BaseProxy implements TileApi {
  public TileApi$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.tiles.TileApi");
  }

  @Override
  public int setFocus() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // Code 1 must match TRANSACTION_setFocus in TileApi$Stub.
    Parcel reply = transactAndReadException(1, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int setBlur() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(2, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int update() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(3, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }
}
