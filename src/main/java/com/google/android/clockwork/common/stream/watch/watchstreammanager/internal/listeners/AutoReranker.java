/*
 * Schedules a rerank broadcast five seconds after a stream database event that carries new alert
 * data, using the elapsed-realtime clock. Each such event cancels the pending alarm and sets a
 * fresh one, so after a burst of alerts only the alarm from the latest alert remains. Events
 * without alert data are ignored.
 */
package com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.common.stream.streammanager.StreamEvent;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamDatabaseEvent;

import java.util.concurrent.TimeUnit;

/**
 * Sets an alarm to cause a re-ranking after a few seconds.
 */
public final class AutoReranker implements StreamDatabaseListener {

  /**
   * Five seconds expressed in milliseconds, i.e. 5000.
   */
  public static final long INTERRUPTIVE_RANKING_INTERVAL_MS =
      TimeUnit.MILLISECONDS.convert(5, TimeUnit.SECONDS);

  public static final Intent sActionRerankIntent =
      new Intent("com.google.android.clockwork.stream.RANK");

  public final Context mContext;

  public AutoReranker(Context context) {
    mContext = context;
  }

  @Override
  public void onStreamDatabaseEvent(StreamEvent streamEvent) {
    // The cast assumes every event delivered to this listener is a WatchStreamDatabaseEvent; any
    // other type throws ClassCastException.
    WatchStreamDatabaseEvent event = (WatchStreamDatabaseEvent) streamEvent;
    if (event.getNewAlertData() != null) {
      AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
      PendingIntent pendingIntent =
          PendingIntent.getBroadcast(
              mContext,
              /* requestCode = */ 0,
              // Sent to this app's own receiver: a manifest receiver gets no implicit broadcast.
              new Intent(sActionRerankIntent).setPackage(mContext.getPackageName()),
              PendingIntent.FLAG_CANCEL_CURRENT);
      alarmManager.cancel(pendingIntent);
      // ELAPSED_REALTIME counts time spent asleep but does not wake the device, so on a sleeping
      // device the broadcast waits for the next wake.
      alarmManager.set(
          AlarmManager.ELAPSED_REALTIME,
          SystemClock.elapsedRealtime() + INTERRUPTIVE_RANKING_INTERVAL_MS,
          pendingIntent);
    }
  }
}
