package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that receives the notification count events and posts an {@link
 * NotificationCountEvent} via the event bus
 */
final class NotificationCountReceiver extends BroadcastReceiver {

  final NotificationCountModule owner;

  /**
   * Creates a receiver for the given module.
   *
   * @param owner NotificationCountModule object which owns this receiver
   */
  NotificationCountReceiver(NotificationCountModule owner) {
    this.owner = owner;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // The action is checked again here, so intents with any other action are ignored.
    if ("com.google.android.clockwork.wcs.COMPLICATION_UPDATE".equals(intent.getAction())) {
      // Updates without this extra leave the counts unchanged and post nothing.
      if (intent.getBooleanExtra("isForUnreadNotification", false)) {
        LogUtil.debugLoggable(
            "NotificationCountModule", "Dispatching the NotificationCountEvent in home module");
        // Missing extras become 0 or false, replacing previous counts.
        owner.unreadCount = intent.getIntExtra("unreadCount", 0);
        owner.totalCount = intent.getIntExtra("totalCount", 0);
        owner.firstUnread = intent.getBooleanExtra("firstUnread", false);
        NotificationCountModule notificationCountModule = owner;
        // Fields are written before produceEvent runs, so the posted event carries these new
        // values.
        notificationCountModule.eventBus.postEvent(notificationCountModule.produceEvent());
      }
    }
  }
}
