/*
 * Picks out stream changes whose alerting item's main page is marked launch-on-wake and carries a
 * content intent. It hands that intent to CelebrationController. Storing and firing are posted to
 * the main looper, so the controller's fields are only touched on that thread.
 */
package com.google.android.clockwork.home.module.celebration;

import android.app.PendingIntent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.stream.StreamAlertData;
import com.google.android.clockwork.common.stream.StreamChangeEvent;
import com.google.android.clockwork.common.stream.StreamListener;
import com.google.android.clockwork.common.stream.StreamletLogFactory;

/**
 * Handles alerting events that celebratory streamlets expose.
 */
public final class CelebrationStreamListener implements StreamListener {
  public final CelebrationController celebration;
  private final Handler handler;

  CelebrationStreamListener(CelebrationController celebration) {
    this.celebration = celebration;
    // Bound to the main looper explicitly, so construction can happen on any thread.
    this.handler = new Handler(Looper.getMainLooper());
  }

  @Override
  public final void onStreamChange(StreamChangeEvent streamChangeEvent) {
    StreamAlertData alertData = streamChangeEvent.alertingData;
    // Changes without alerting data are not alerts and are ignored.
    if (alertData == null) {
      return;
    }
    StreamletLogFactory log = alertData.alertingItem.item.data.getMainPage();

    // Take no action unless the notification is meant to launch_on_wake.
    if (!log.launchOnWake) {
      return;
    }

    // Take no action if there is no content.
    PendingIntent contentIntent = log.contentIntent;
    if (contentIntent == null) {
      return;
    }

    // The timestamp is taken when the posted task runs, so an awake controller sends the intent at
    // once with age zero. Otherwise it keeps the intent until a later fireIntent call within 30
    // seconds.
    handler.post(
        () -> {
          CalendarFilter.logD("Celebration", "Storing pending intent.");
          // Overwrites any unsent intent, so only the latest celebration is kept.
          celebration.savedIntent = contentIntent;
          celebration.savedTime =
              celebration.clock.getCurrentTimeMs();

          celebration.fireIntent();
        });
  }
}
