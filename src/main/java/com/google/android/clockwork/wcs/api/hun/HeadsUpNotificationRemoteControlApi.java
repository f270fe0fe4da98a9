package com.google.android.clockwork.wcs.api.hun;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A service interface that can be used by local and remote processes to control the
 * HeadsUpNotification UI.
 */
public interface HeadsUpNotificationRemoteControlApi extends IInterface {

  /**
   * Both calls are sent one-way, so the caller does not wait for the window to change.
   */
  public void hideWindow() throws RemoteException;

  public void showWindow() throws RemoteException;
}
