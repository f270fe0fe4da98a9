package com.google.android.clockwork.wcs.api.ongoingactivity;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Listener of the ongoing activities: called one-way with the active items after each change.
 */
public interface OngoingActivityApiListener extends IInterface {
  void onOngoingActivityChange(List items) throws RemoteException;
}
