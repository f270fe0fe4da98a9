package com.google.android.clockwork.wcs.api.systemsetting;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Listener of the system settings a SystemSettingApi client subscribed to; called one-way on each change.
 */
public interface SystemSettingListener extends IInterface {
  void onUnreadDotSettingChanged(boolean unreadDotEnabled) throws RemoteException;
}
