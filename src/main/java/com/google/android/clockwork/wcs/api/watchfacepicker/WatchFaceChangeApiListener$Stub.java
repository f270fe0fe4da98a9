/*
 * Receiving side of the watch face change listener. asInterface wraps a binder, and
 * dispatchTransaction decodes codes 1 and 2 into onWatchFaceChangeStarted and
 * onWatchFaceChangeCompleted on the subclass. Arguments are read in the order the proxy wrote
 * them.
 */
package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

public abstract class WatchFaceChangeApiListener$Stub extends BaseStub
    implements WatchFaceChangeApiListener {
  /**
   * A null binder gives null, and a binder local to this process gives back its own listener. Any
   * other binder is wrapped in a proxy.
   */
  public static WatchFaceChangeApiListener asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof WatchFaceChangeApiListener) {
      return (WatchFaceChangeApiListener) iin;
    }
    return new WatchFaceChangeApiListener$Stub$Proxy(binder);
  }

  public WatchFaceChangeApiListener$Stub() {
    super(DESCRIPTOR);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onWatchFaceChangeStarted:
        {
          ComponentName componentName =
              (ComponentName) Codecs.createParcelable(data, ComponentName.CREATOR);
          enforceNoDataAvail(data);
          onWatchFaceChangeStarted(componentName);
          return true;
        }
      case TRANSACTION_onWatchFaceChangeCompleted:
        {
          ComponentName componentName =
              (ComponentName) Codecs.createParcelable(data, ComponentName.CREATOR);
          // This is read after the ComponentName because the proxy writes the name first. A proxy
          // sending true writes 1 here.
          boolean success = Codecs.createBoolean(data);
          enforceNoDataAvail(data);
          onWatchFaceChangeCompleted(componentName, success);
          return true;
        }
      default:
        {
          return false;
        }
    }
  }

  private static final String DESCRIPTOR =
      "com.google.android.clockwork.wcs.api.watchfacepicker.WatchFaceChangeApiListener";

  /**
   * These codes must equal the numbers hard-coded in the proxy's transactOneway calls, so
   * renumbering only one side misroutes calls.
   */
  static final int TRANSACTION_onWatchFaceChangeStarted = 1;
  static final int TRANSACTION_onWatchFaceChangeCompleted = 2;
}
