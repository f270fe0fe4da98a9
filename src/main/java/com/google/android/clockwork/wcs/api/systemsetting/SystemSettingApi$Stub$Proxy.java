/*
 * Sends SystemSettingApi calls to a remote binder and decodes the replies. Each method obtains a
 * parcel with the interface token, writes its arguments and transacts with its code (1 to 4, the
 * same as SystemSettingApi$Stub). It then reads the single result and recycles the reply.
 * subscribe and unsubscribe pass the listener as a binder, so the service can call it back.
 */
package com.google.android.clockwork.wcs.api.systemsetting;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/** Client side of SystemSettingApi: writes each call in the order SystemSettingApi$Stub reads it, with the same codes. */
public class SystemSettingApi$Stub$Proxy extends BaseProxy implements SystemSettingApi {
  public SystemSettingApi$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.systemsetting.SystemSettingApi");
  }

  @Override
  public int getApiVersion() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(1, data);
    int result = reply.readInt();
    // The result is copied into a local before recycle, because the reply parcel may be reused
    // once it is recycled.
    reply.recycle();
    return result;
  }

  @Override
  public boolean getUnreadDotSetting() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(2, data);
    // Read with Codecs.createBoolean to mirror the Codecs.writeBoolean call in the stub.
    boolean result = Codecs.createBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public int subscribe(SystemSettingListener listener) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeStrongBinder(data, listener);
    Parcel reply = transactAndReadException(3, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int unsubscribe(SystemSettingListener listener) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeStrongBinder(data, listener);
    Parcel reply = transactAndReadException(4, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }
}
