/*
 * Client-side proxy that sends ImageTokenUriCallback calls across a binder.
 */
package com.google.android.clockwork.wcs.media.thirdpartyapi.contract;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;

public final class ImageTokenUriCallback$Stub$Proxy extends BaseProxy implements IInterface {
  public ImageTokenUriCallback$Stub$Proxy(IBinder iBinder) {
    super(iBinder, "com.google.android.clockwork.wcs.media.thirdpartyapi.contract.ImageTokenUriCallback");
  }

  /**
   * Writes the interface token, then str, then i, and the receiver must read them in that order.
   * The call is sent one-way as transaction code 2, so it does not wait for a reply.
   */
  public final void onFailure(String str, int i) throws RemoteException {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    obtainAndWriteInterfaceToken.writeString(str);
    obtainAndWriteInterfaceToken.writeInt(i);
    transactOneway(2, obtainAndWriteInterfaceToken);
  }
}
