package com.google.android.clockwork.wcs.api.ongoingactivity;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Service of the ongoing activities: the active items and listeners of their changes.
 */
public interface OngoingActivityApi extends IInterface {
  int getApiVersion() throws RemoteException;

  List getActiveOngoingActivityItems() throws RemoteException;

  int subscribe(OngoingActivityApiListener listener) throws RemoteException;

  int unsubscribe(OngoingActivityApiListener listener) throws RemoteException;
}
