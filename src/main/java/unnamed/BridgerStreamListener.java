package unnamed;

import com.google.android.clockwork.common.logging.InstrumentedHandler;
import com.google.android.libraries.wear.wcs.contract.notification.NotificationListener;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;

/**
 * Queues stream change events on the bridger and asks its scheduler's handler to flush them (split
 * from StreamChangeForwarder: its NotificationBridger kind, which NotificationBridger builds).
 */
public final class BridgerStreamListener implements NotificationListener {

  public final Object target;

  public BridgerStreamListener(NotificationBridger notificationBridger, int typeId) {
    this.target = notificationBridger;
  }

  @Override
  public final void onNotificationChange(StreamChangeEvent event) {
        // The event is queued before the flush message is sent, so the flush finds it.
        ((NotificationBridger) this.target).syncManager.changeEvents.add(event);
        ((InstrumentedHandler) ((NotificationBridger) this.target).bridgerScheduler.notifController)
            .sendMessage(BridgerEventType.FLUSH_STREAM_CHANGE, null);
        return;
  }
}
