/*
 * Holds a service, a package name and a start id until a stream client is passed to execute. It
 * then runs the stream-item cancel for that package and calls the service's stopSelf with the
 * stored start id.
 */
package com.google.android.clockwork.home.remoteinput;

import com.google.android.clockwork.home.packagemanager.PackageManagerStreamItemUtil;
import com.google.android.clockwork.home.packagemanager.PackageNotificationActionService;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.clockwork.stream.StreamClientWrapper$Callback;

/**
 * Calls {@link PackageManagerStreamItemUtil#cancelStreamItem} and stops the service when the stream
 * is available.
 */
public final class CancelStreamItemCallback implements StreamClientWrapper$Callback {
  private final PackageNotificationActionService service;
  private final String packageName;
  private final int startId;

  public CancelStreamItemCallback(
      PackageNotificationActionService service, String packageName, int startId) {
    this.service = service;
    this.packageName = packageName;
    this.startId = startId;
  }

  @Override
  public void execute(StreamClient streamClient) {
    // The cancel call is made first, so the service is told to stop for this start id only after
    // the cancel has been issued.
    PackageManagerStreamItemUtil.cancelStreamItem(service, streamClient, packageName);
    service.stopSelf(startId);
  }
}
