package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.content.ComponentName;
import android.os.IInterface;

/**
 * Listener told when a watch face change starts and when it finishes. Both calls are sent one-way.
 */
public interface WatchFaceChangeApiListener extends IInterface {
  void onWatchFaceChangeStarted(ComponentName componentName);

  void onWatchFaceChangeCompleted(ComponentName componentName, boolean success);
}
