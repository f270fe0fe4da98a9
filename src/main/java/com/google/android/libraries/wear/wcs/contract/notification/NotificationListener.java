package com.google.android.libraries.wear.wcs.contract.notification;

/** Listener for notification changes. */
public interface NotificationListener {

  /** Called with a new {@link StreamChangeEvent} when there's an update. */
  void onNotificationChange(StreamChangeEvent event);

}
