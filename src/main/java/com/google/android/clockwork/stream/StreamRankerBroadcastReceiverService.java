/*
 * Reranks the stream on each start, then releases the wake lock taken by
 * StreamRankerBroadcastReceiver and stops itself.
 */
package com.google.android.clockwork.stream;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.WakefulBroadcastReceiver;

/** Service that updates the stream ranking. */
public class StreamRankerBroadcastReceiverService extends Service {

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(this))
        .getStreamManager()
        .updateRanking();

    // Released only after updateRanking returns, so the wake lock covers the whole rerank.
    WakefulBroadcastReceiver.completeWakefulIntent(intent);
    // stopSelf(startId) does not stop the service if a newer start has arrived.
    stopSelf(startId);
    // The service is not restarted if it is killed.
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
