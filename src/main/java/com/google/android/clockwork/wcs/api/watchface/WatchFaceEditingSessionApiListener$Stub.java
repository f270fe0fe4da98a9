/*
 * Unpacks incoming binder transactions for a watch face editing session listener and forwards each
 * one to the matching abstract callback of a subclass. asInterface turns a received binder into a
 * listener. dispatchTransaction decodes the arguments in the fixed order the sender wrote them. No
 * reply is written for any code, which fits calls that are one-way.
 */
package com.google.android.clockwork.wcs.api.watchface;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import android.os.Bundle;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/** Receiving side of WatchFaceEditingSessionApiListener: reads each call in the order WatchFaceEditingSessionApiListener$Stub$Proxy writes it. */
public abstract class WatchFaceEditingSessionApiListener$Stub extends BaseStub implements WatchFaceEditingSessionApiListener {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.watchface.WatchFaceEditingSessionApiListener";

  /**
   * Transaction codes that the sending proxy must use with the same numbers; renumbering only one
   * side routes calls to the wrong callback.
   */
  static final int TRANSACTION_onSessionStarted = 1;
  static final int TRANSACTION_onSessionStartFailed = 2;
  static final int TRANSACTION_onSessionFinished = 3;

  public WatchFaceEditingSessionApiListener$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static WatchFaceEditingSessionApiListener asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    // queryLocalInterface finds an object only when the binder lives in this process, so the
    // instanceof test lets local callers skip the proxy.
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof WatchFaceEditingSessionApiListener) {
      return (WatchFaceEditingSessionApiListener) iin;
    }
    return new WatchFaceEditingSessionApiListener$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onSessionStarted:
        {
          // Reads must follow the writer's order exactly: the string comes first, then the bundle,
          // which Codecs rebuilds with Bundle.CREATOR.
          String editSessionId = data.readString();
          Bundle config = (Bundle) Codecs.createParcelable(data, Bundle.CREATOR);
          // Runs only after every argument has been read, so it sees whatever is left in the
          // parcel.
          enforceNoDataAvail(data);
          onSessionStarted(editSessionId, config);
          return true;
        }
      case TRANSACTION_onSessionStartFailed:
        {
          int status = data.readInt();
          enforceNoDataAvail(data);
          onSessionStartFailed(status);
          return true;
        }
      case TRANSACTION_onSessionFinished:
        {
          String editSessionId = data.readString();
          int errorReason = data.readInt();
          enforceNoDataAvail(data);
          onSessionFinished(editSessionId, errorReason);
          return true;
        }
      // An unknown code returns false, which leaves it unhandled by this listener.
      default:
        {
          return false;
        }
    }
  }
}
