package com.google.android.clockwork.wcs.api.systemsetting;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Service of the system settings shared with apps: the unread dot setting and its change listeners.
 */
public interface SystemSettingApi extends IInterface {
  int getApiVersion() throws RemoteException;

  boolean getUnreadDotSetting() throws RemoteException;

  int subscribe(SystemSettingListener listener) throws RemoteException;

  int unsubscribe(SystemSettingListener listener) throws RemoteException;
}
