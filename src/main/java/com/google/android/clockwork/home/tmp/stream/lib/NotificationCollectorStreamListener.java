package com.google.android.clockwork.home.tmp.stream.lib;

import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.CollectorHandler$CancelRequestData;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.CollectorHandler$CollectorMessage;
import com.google.android.libraries.wear.wcs.contract.notification.FilterReason;
import com.google.android.libraries.wear.wcs.contract.notification.HiddenReason;
import com.google.android.libraries.wear.wcs.contract.notification.NotificationListener;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent$IncludeSuppressed;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

/**
 * Listens to stream changes and cancels collected notifications that should be removed from the
 * device.
 */
final class NotificationCollectorStreamListener implements NotificationListener {

  private final NotificationCollector collector;

  public NotificationCollectorStreamListener(NotificationCollector collector) {
    this.collector = collector;
  }

  @Override
  public void onNotificationChange(StreamChangeEvent changeEvent) {
    // Suppressed items are included, so hidden items still get cancelled at the platform.
    for (StreamItem item :
        changeEvent
            .getModifiedItems(StreamChangeEvent$IncludeSuppressed.INCLUDE_SUPPRESSED)
            .values()) {
      // We only care about the items that are sourced by this collector and have a hide reason set
      if (item.getData().isForCollectedNotification()
          && item.getData().getHiddenStatus() != HiddenReason.NOT_HIDDEN
          && (item.getData().getHiddenStatus() != HiddenReason.FILTERED
              || item.getData().getFilteredReason() == FilterReason.MATCHES_MANAGED_DISMISSAL)) {
        // Reason 1 also fires the item's delete intent when cancelling.
        final int reason;
        // Items waiting on notification manager confirmation use reason 1, which also fires their
        // delete intent. All others use reason 2.
        if (item.getData().getHiddenStatus()
            == HiddenReason.DISMISSED_PENDING_REMOVAL) {
          reason = 1;
        } else {
          reason = 2;
        }
        // Posted to the collector handler rather than cancelled here, so the cancel runs on the
        // handler's looper.
        collector.handler.handlerWrapper.sendMessage(
            CollectorHandler$CollectorMessage.CANCEL_NOTIFICATION_AT_PLATFORM,
            new CollectorHandler$CancelRequestData(item, reason));
      }
    }
  }
}
