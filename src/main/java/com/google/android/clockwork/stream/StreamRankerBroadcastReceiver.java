/*
 * Forwards only the stream RANK broadcast to StreamRankerBroadcastReceiverService, holding a wake
 * lock that startWakefulService takes and the service releases.
 */
package com.google.android.clockwork.stream;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/** Keeps a wakelock & passes the work off to the StreamRankerBroadcastReceiverService. */
public class StreamRankerBroadcastReceiver extends WakefulBroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // A null intent or any other action is completed at once and goes no further.
    if (intent == null || !"com.google.android.clockwork.stream.RANK".equals(intent.getAction())) {
      completeWakefulIntent(intent);
      return;
    }
    Intent serviceIntent = new Intent(context, StreamRankerBroadcastReceiverService.class);
    // fillIn with no flags copies the action, data and extras into the empty fields of the service
    // intent and keeps its explicit component.
    serviceIntent.fillIn(intent, 0);
    startWakefulService(context, serviceIntent);
  }
}
