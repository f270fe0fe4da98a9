/*
 * Does no work: binding returns null and each start returns START_NOT_STICKY, so the system won't
 * recreate it once killed.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class NotificationCollectorMonitorService extends Service {
  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    return START_NOT_STICKY;
  }
}
