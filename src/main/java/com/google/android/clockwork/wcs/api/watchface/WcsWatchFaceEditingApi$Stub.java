/*
 * Decodes incoming calls to the watch face editing service, runs the matching abstract method of a
 * subclass and writes its int result back. For each code, dispatchTransaction reads the arguments
 * in the proxy's write order, calls enforceNoDataAvail and then calls the method. It then writes a
 * no-exception header followed by the int, which the proxy's transactAndReadException and readInt
 * consume. Listener arguments arrive as binders and become objects through
 * WatchFaceEditingSessionApiListener$Stub.asInterface.
 */
package com.google.android.clockwork.wcs.api.watchface;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.watchface.EditingSessionRequestConfig;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/** Receiving side of WcsWatchFaceEditingApi: reads each call in the order WcsWatchFaceEditingApi$Stub$Proxy writes it. */
public abstract class WcsWatchFaceEditingApi$Stub extends BaseStub implements WcsWatchFaceEditingApi {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.watchface.WcsWatchFaceEditingApi";

  /**
   * Codes shared with WcsWatchFaceEditingApi$Stub$Proxy, which hardcodes the same numbers 1 to 5.
   */
  static final int TRANSACTION_getApiVersion = 1;
  static final int TRANSACTION_startEditingSession = 2;
  static final int TRANSACTION_startSession = 3;
  static final int TRANSACTION_endSession = 4;
  static final int TRANSACTION_abortSession = 5;

  public WcsWatchFaceEditingApi$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static WcsWatchFaceEditingApi asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    // Returns the local object when the binder belongs to this process, so in-process callers skip
    // parceling.
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof WcsWatchFaceEditingApi) {
      return (WcsWatchFaceEditingApi) iin;
    }
    return new WcsWatchFaceEditingApi$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_getApiVersion:
        {
          int result = getApiVersion();
          // Written only after the method returns normally, and before the result, which is the
          // order the proxy reads them in.
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_startEditingSession:
        {
          int removeExistingWallpaper = data.readInt();
          boolean previewsCiCards = Codecs.createBoolean(data);
          // A null binder yields a null listener; a binder from another process yields a proxy
          // that sends the session events back to the caller.
          WatchFaceEditingSessionApiListener listener = WatchFaceEditingSessionApiListener$Stub.asInterface(data.readStrongBinder());
          enforceNoDataAvail(data);
          int result = startEditingSession(removeExistingWallpaper, previewsCiCards, listener);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_startSession:
        {
          // Codecs.createParcelable rebuilds the config with its CREATOR; it is read before the
          // listener because the proxy writes it first.
          EditingSessionRequestConfig editingSessionRequestConfig = (EditingSessionRequestConfig) Codecs.createParcelable(data, EditingSessionRequestConfig.CREATOR);
          WatchFaceEditingSessionApiListener listener = WatchFaceEditingSessionApiListener$Stub.asInterface(data.readStrongBinder());
          enforceNoDataAvail(data);
          int result = startSession(editingSessionRequestConfig, listener);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_endSession:
        {
          String editSessionToken = data.readString();
          WatchFaceFavoriteInfo favoriteWatchFaceData = (WatchFaceFavoriteInfo) Codecs.createParcelable(data, WatchFaceFavoriteInfo.CREATOR);
          enforceNoDataAvail(data);
          int result = endSession(editSessionToken, favoriteWatchFaceData);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_abortSession:
        {
          String editSessionToken = data.readString();
          enforceNoDataAvail(data);
          int result = abortSession(editSessionToken);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      // Unknown codes return false without touching the reply.
      default:
        {
          return false;
        }
    }
  }
}
