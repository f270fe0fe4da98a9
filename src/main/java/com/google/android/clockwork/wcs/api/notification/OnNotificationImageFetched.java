package com.google.android.clockwork.wcs.api.notification;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.graphic.CwImage;

/**
 * Callback of the NotificationApi image calls: the fetched image, or null when there is none.
 */
public interface OnNotificationImageFetched extends IInterface {
  void onResult(CwImage result) throws RemoteException;
}
