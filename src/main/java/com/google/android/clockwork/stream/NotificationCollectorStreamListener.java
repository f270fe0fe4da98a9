package com.google.android.clockwork.stream;

import com.google.android.clockwork.common.stream.FilterReason;
import com.google.android.clockwork.common.stream.StreamChangeEvent;
import com.google.android.clockwork.common.stream.StreamChangeEvent$IncludeSuppressed;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemData$HiddenReason;
import com.google.android.clockwork.common.stream.StreamListener;
import com.google.android.clockwork.common.stream.notificationcollector.CollectorHandler;

/**
 * Listens to stream changes and cancels collected notifications that should be removed from the
 * device.
 */
final class NotificationCollectorStreamListener implements StreamListener {

  private final NotificationCollector collector;

  public NotificationCollectorStreamListener(NotificationCollector collector) {
    this.collector = collector;
  }

  @Override
  public void onStreamChange(StreamChangeEvent changeEvent) {
    // Suppressed items are included, so hidden items still get cancelled at the platform.
    for (Object value :
        changeEvent.getModifiedItems_(StreamChangeEvent$IncludeSuppressed.INCLUDE_SUPPRESSED_)
            .values()) {
      StreamItem item = (StreamItem) value;
      StreamItemData data = item.data;
      // Only items sourced by this collector that have a hide reason set.
      if (data.isForCollectedNotification()
          && data.getHiddenStatus() != StreamItemData$HiddenReason.NOT_HIDDEN
          && (data.getHiddenStatus() != StreamItemData$HiddenReason.FILTERED
              || data.getFilteredReason() == FilterReason.MATCHES_MANAGED_DISMISSAL)) {
        // Items waiting on notification manager confirmation also fire their delete intent.
        int deleteIntentBehavior =
            data.getHiddenStatus()
                    == StreamItemData$HiddenReason.REMOVAL_PENDING_NOTIFICATION_MANAGER_CONFIRM
                ? CollectorHandler.DeleteIntentBehavior.FIRE_DELETE_INTENT_
                : CollectorHandler.DeleteIntentBehavior.OMIT_DELETE_INTENT_;
        // Posted to the collector handler, so the cancel runs on the handler's looper.
        collector.handler.handlerWrapper.sendMessage(
            CollectorHandler.CollectorMessage.CANCEL_NOTIFICATION_AT_PLATFORM,
            new CollectorHandler.CancelRequestData(item, "SyncFromStreamMan", deleteIntentBehavior));
      }
    }
  }
}
