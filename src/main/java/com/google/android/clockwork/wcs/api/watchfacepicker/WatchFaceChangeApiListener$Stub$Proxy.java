package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.Parcel;

import unnamed.BinderProxy;
import unnamed.ParcelWriter;

public class WatchFaceChangeApiListener$Stub$Proxy extends BinderProxy
    implements WatchFaceChangeApiListener {
  public WatchFaceChangeApiListener$Stub$Proxy(IBinder remote) {
    super(
        remote, "com.google.android.clockwork.wcs.api.watchfacepicker.WatchFaceChangeApiListener");
  }

  @Override
  public void onWatchFaceChangeStarted(ComponentName componentName) {
    Parcel data = obtainAndWriteInterfaceToken();
    ParcelWriter.writeParcelable(data, componentName);
    // Codes 1 and 2 are wire values shared with the stub's TRANSACTION_ constants.
    transactOneway(1, data);
  }

  @Override
  public void onWatchFaceChangeCompleted(ComponentName componentName, boolean success) {
    Parcel data = obtainAndWriteInterfaceToken();
    ParcelWriter.writeParcelable(data, componentName);
    // The boolean travels as one int, 1 or 0. It is written after the component, so the stub must
    // read it second.
    data.writeInt(success ? 1 : 0);
    transactOneway(2, data);
  }
}
