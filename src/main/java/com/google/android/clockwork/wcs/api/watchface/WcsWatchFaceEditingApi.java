/*
 * Declares the five calls of the watch face editing service; each one returns an int that the
 * service side writes into the reply.
 */
package com.google.android.clockwork.wcs.api.watchface;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.watchface.EditingSessionRequestConfig;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;

/**
 * Service of watch face editing sessions: starts, ends and aborts a session; its events reach the session's listener.
 */
public interface WcsWatchFaceEditingApi extends IInterface {
  int getApiVersion() throws RemoteException;

  /**
   * Both start methods hand over the listener that receives the session's events; this one takes
   * plain arguments, while startSession takes a config parcelable.
   */
  int startEditingSession(int removeExistingWallpaper, boolean previewsCiCards, WatchFaceEditingSessionApiListener listener) throws RemoteException;

  int startSession(EditingSessionRequestConfig editingSessionRequestConfig, WatchFaceEditingSessionApiListener listener) throws RemoteException;

  int endSession(String editSessionToken, WatchFaceFavoriteInfo favoriteWatchFaceData) throws RemoteException;

  int abortSession(String editSessionToken) throws RemoteException;
}
