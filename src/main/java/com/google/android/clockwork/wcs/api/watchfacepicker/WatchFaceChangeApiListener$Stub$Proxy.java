/*
 * Marshals watch face change notifications for a remote listener. Each call writes the interface
 * token, then its arguments, and sends the parcel one way under a code that the stub decodes.
 */
package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public class WatchFaceChangeApiListener$Stub$Proxy extends BaseProxy
    implements WatchFaceChangeApiListener {
  public WatchFaceChangeApiListener$Stub$Proxy(IBinder remote) {
    super(
        remote, "com.google.android.clockwork.wcs.api.watchfacepicker.WatchFaceChangeApiListener");
  }

  @Override
  public void onWatchFaceChangeStarted(ComponentName componentName) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data, componentName);
    transactOneway(1, data);
  }

  @Override
  public void onWatchFaceChangeCompleted(ComponentName componentName, boolean success) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data, componentName);
    // The boolean goes over as an int, 1 for true and 0 for false, and the stub turns it back with
    // Codecs.createBoolean.
    data.writeInt(success ? 1 : 0);
    transactOneway(2, data);
  }
}
