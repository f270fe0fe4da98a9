/*
 * On each start, binds to the stream manager service. Once connected, it installs a new
 * HeadsUpNotificationStreamAlerter, built from a HeadsUpNotificationStarter and the stream
 * vibrator, as the stream client's default alerter. It then unbinds, releases the wakeful
 * broadcast's wake lock and stops for that start id.
 */
package com.google.android.clockwork.home2.hun;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.clockwork.home2.alerting.StreamVibrator;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.clockwork.stream.StreamManagerService;
import com.google.android.clockwork.stream.StreamManagerService$StreamClientBinder;

/**
 * Binds to the stream manager service and installs a {@link HeadsUpNotificationStreamAlerter}
 * as its default alerter.
 */
public class HeadsUpNotificationService extends Service {
  public StreamClient streamClient;
  public HeadsUpNotificationStreamAlerter mAlerter;

  /**
   * Returns null, so clients can't bind to this service.
   */
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(final Intent intent, int flags, final int startId) {
    final HeadsUpNotificationStarter headsUpNotificationStarter =
        new HeadsUpNotificationStarter(this, new HeadsUpNotificationActivityStarter(getApplication()));

    if (!StreamManagerService.bindForClient(
        this,
        new ServiceConnection() {
          @Override
          public final void onServiceConnected(ComponentName name, IBinder iBinder) {
            StreamManagerService$StreamClientBinder streamClientBinder = (StreamManagerService$StreamClientBinder) iBinder;
            streamClient = streamClientBinder.streamManagerService.mStreamManager;
            mAlerter = new HeadsUpNotificationStreamAlerter(HeadsUpNotificationService.this,
                headsUpNotificationStarter,
                StreamVibrator.getInstance(HeadsUpNotificationService.this));
            streamClient.setDefaultAlerter(mAlerter);
            // Unbinding right away leaves the alerter installed on the stream client.
            unbindService(this);
            HeadsUpNotificationBroadcastReceiver.completeWakefulIntent(intent);
            // With the start id, the service stops only if no newer start has arrived meanwhile.
            stopSelf(startId);
          }

          @Override
          public final void onServiceDisconnected(ComponentName name) {
            streamClient.setDefaultAlerter(null);
          }
        },
        0)) {
      // If binding fails, no connection callback will come, so the wake lock is released and the
      // service stops here.
      HeadsUpNotificationBroadcastReceiver.completeWakefulIntent(intent);
      stopSelf();
    }
    // If the process dies before stopSelf, the intent is delivered again and binding is retried.
    return START_REDELIVER_INTENT;
  }
}
