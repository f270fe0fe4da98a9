package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import android.app.NotificationManager;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

/** Filter that determines whether an item is eligible to be a top level item in the stream. */
public final class TopLevelItemFilter {

  /**
   * Returns whether the notification's channel is enabled: it has no channel, or the channel's
   * importance is above IMPORTANCE_NONE or is IMPORTANCE_UNSPECIFIED.
   */
  public static boolean isChannelEnabled(StreamItemData notification) {
    // IMPORTANCE_UNSPECIFIED (-1000) is below IMPORTANCE_NONE (0), so it needs its own check to
    // count as enabled.
    return (notification.getChannel() == null)
        || (notification.getChannel().getImportance() > NotificationManager.IMPORTANCE_NONE)
        || (notification.getChannel().getImportance()
            == NotificationManager.IMPORTANCE_UNSPECIFIED);
  }
}
