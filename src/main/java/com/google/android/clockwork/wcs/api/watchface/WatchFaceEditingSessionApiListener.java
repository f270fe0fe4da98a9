package com.google.android.clockwork.wcs.api.watchface;

import android.os.IInterface;
import android.os.RemoteException;

import android.os.Bundle;

/**
 * Listener of one watch face editing session: called one-way when it starts (with the headless watch face client's binder in a bundle), fails to start or finishes.
 */
public interface WatchFaceEditingSessionApiListener extends IInterface {
  void onSessionStarted(String editSessionId, Bundle config) throws RemoteException;

  void onSessionStartFailed(int status) throws RemoteException;

  void onSessionFinished(String editSessionId, int errorReason) throws RemoteException;
}
