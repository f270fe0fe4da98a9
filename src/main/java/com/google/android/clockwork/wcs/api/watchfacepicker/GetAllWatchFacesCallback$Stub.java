/*
 * Receives batches of watch face infos that GetAllWatchFacesCallback$Stub$Proxy sends one-way, and
 * passes each batch to the subclass's onWatchFacesLoaded. The three arguments are read in the
 * order they were written: the count, then the typed list, then the completion flag.
 */
package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import java.util.List;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/** Receiving side of GetAllWatchFacesCallback: reads each call in the order GetAllWatchFacesCallback$Stub$Proxy writes it. */
public abstract class GetAllWatchFacesCallback$Stub extends BaseStub implements GetAllWatchFacesCallback {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.watchfacepicker.GetAllWatchFacesCallback";

  static final int TRANSACTION_onWatchFacesLoaded = 1;

  public GetAllWatchFacesCallback$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static GetAllWatchFacesCallback asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof GetAllWatchFacesCallback) {
      return (GetAllWatchFacesCallback) iin;
    }
    return new GetAllWatchFacesCallback$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onWatchFacesLoaded:
        {
          int totalCount = data.readInt();
          // createTypedArrayList reads the length written by the proxy's writeTypedList and builds
          // each element with the watchfacepicker contract's WatchFaceInfo.CREATOR; a length of
          // -1, which is written for a null list, gives null rather than an empty list.
          List watchFaceInfos = data.createTypedArrayList(WatchFaceInfo.CREATOR);
          // Read after the list; the flag goes through Codecs so that createBoolean matches the
          // proxy's writeBoolean.
          boolean complete = Codecs.createBoolean(data);
          enforceNoDataAvail(data);
          onWatchFacesLoaded(totalCount, watchFaceInfos, complete);
          return true;
        }
      default:
        {
          return false;
        }
    }
  }
}
