package com.google.android.clockwork.wcs.api.hun;

import android.os.IInterface;
import android.os.RemoteException;

/** A service interface that can be used by local and remote processes for the HeadsUpNotification. */
public interface HeadsUpNotificationApi extends IInterface {

  /** Returns the service api version. */
  public static final int API_VERSION = 1;

  /**
   * The control is sent as a binder, so the service can call back into the caller's process.
   */
  int setRemoteControl(HeadsUpNotificationRemoteControlApi control) throws RemoteException;
  /** Return the HUN API version */
  int getApiVersion() throws RemoteException;
}
