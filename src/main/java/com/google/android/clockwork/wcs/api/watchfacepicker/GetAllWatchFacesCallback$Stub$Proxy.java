package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/** Client side of GetAllWatchFacesCallback: writes each call in the order GetAllWatchFacesCallback$Stub reads it, with the same codes. Calls are one-way. */
public class GetAllWatchFacesCallback$Stub$Proxy extends BaseProxy implements GetAllWatchFacesCallback {
  public GetAllWatchFacesCallback$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.watchfacepicker.GetAllWatchFacesCallback");
  }

  @Override
  public void onWatchFacesLoaded(int totalCount, List watchFaceInfos, boolean complete) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeInt(totalCount);
    data.writeTypedList(watchFaceInfos);
    Codecs.writeBoolean(data, complete);
    transactOneway(1, data);
  }
}
