/*
 * Listener told when a watch face change starts and when it finishes, along with the success flag.
 */
package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.content.ComponentName;
import android.os.IInterface;
import android.os.RemoteException;

public interface WatchFaceChangeApiListener extends IInterface {
  void onWatchFaceChangeStarted(ComponentName componentName) throws RemoteException;

  void onWatchFaceChangeCompleted(ComponentName componentName, boolean success) throws RemoteException;
}
