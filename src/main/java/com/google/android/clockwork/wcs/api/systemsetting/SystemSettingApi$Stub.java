/*
 * Receives SystemSettingApi transactions on the service side and routes each code to the matching
 * abstract method of a subclass. asInterface wraps a binder for callers: a same-process binder
 * yields the object itself, otherwise a SystemSettingApi$Stub$Proxy. For subscribe and
 * unsubscribe, the listener binder is unwrapped with SystemSettingListener$Stub.asInterface. A
 * remote listener therefore arrives as a proxy whose one-way callbacks the service can invoke.
 */
package com.google.android.clockwork.wcs.api.systemsetting;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/** Receiving side of SystemSettingApi: reads each call in the order SystemSettingApi$Stub$Proxy writes it. */
public abstract class SystemSettingApi$Stub extends BaseStub implements SystemSettingApi {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.systemsetting.SystemSettingApi";

  /**
   * These codes must equal the numbers the proxy passes, or a call would run the wrong method.
   */
  static final int TRANSACTION_getApiVersion = 1;
  static final int TRANSACTION_getUnreadDotSetting = 2;
  static final int TRANSACTION_subscribe = 3;
  static final int TRANSACTION_unsubscribe = 4;

  public SystemSettingApi$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static SystemSettingApi asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof SystemSettingApi) {
      return (SystemSettingApi) iin;
    }
    return new SystemSettingApi$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_getApiVersion:
        {
          int result = getApiVersion();
          // The no-exception marker goes before the result, so the proxy can check the marker
          // first and then read the int.
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_getUnreadDotSetting:
        {
          boolean result = getUnreadDotSetting();
          reply.writeNoException();
          Codecs.writeBoolean(reply, result);
          return true;
        }
      case TRANSACTION_subscribe:
        {
          // A null binder yields a null listener, which is passed on to subscribe unchanged.
          SystemSettingListener listener = SystemSettingListener$Stub.asInterface(data.readStrongBinder());
          enforceNoDataAvail(data);
          int result = subscribe(listener);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_unsubscribe:
        {
          SystemSettingListener listener = SystemSettingListener$Stub.asInterface(data.readStrongBinder());
          enforceNoDataAvail(data);
          int result = unsubscribe(listener);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      default:
        {
          return false;
        }
    }
  }
}
