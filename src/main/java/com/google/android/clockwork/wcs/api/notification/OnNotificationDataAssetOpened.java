package com.google.android.clockwork.wcs.api.notification;

import android.os.IInterface;
import android.os.RemoteException;

import android.content.res.AssetFileDescriptor;

/**
 * Callback of the NotificationApi data asset calls: the opened asset, or null when it cannot be opened.
 */
public interface OnNotificationDataAssetOpened extends IInterface {
  void onResult(AssetFileDescriptor assetFileDescriptor) throws RemoteException;
}
