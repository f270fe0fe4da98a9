package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.clockwork.sysui.events.NotificationCountEvent;

/**
 * Listens for unread notification count broadcasts and posts a {@link NotificationCountEvent}
 * on the event bus.
 */
public final class NotificationCountModule implements ModeChangeListener {
  /**
   * Set in attachModeController; the receiver reads it, so it must not be posted to before then.
   */
  public UiModeController eventBus;
  private final BroadcastReceiver receiver;
  private final LocalBroadcastManager localBroadcastManager;
  public int unreadCount;
  public int totalCount;
  public boolean firstUnread;

  public NotificationCountModule(Activity hostActivity) {
    this.receiver = new NotificationCountReceiver(this);
    this.localBroadcastManager = LocalBroadcastManager.getInstance(hostActivity);
  }

  /**
   * Registers this module with the passed in UiModeController and starts listening for count
   * updates.
   *
   * @param d UiModeController object to be registered with
   */
  @Override
  public void attachModeController(UiModeController d) {
    TraceSection i = Trace2.beginSection("NotificationsCountUpdateModule.initialize");
    try {
      // eventBus is assigned before the receiver is registered, so a broadcast can never find it
      // null.
      this.eventBus = d;
      d.register(this);
      localBroadcastManager.registerReceiver(receiver, new IntentFilter("com.google.android.clockwork.wcs.COMPLICATION_UPDATE"));
    } finally {
      Trace2.endSection(i);
    }
  }

  @Override
  public void onBusReady() {
    // Unregisters the receiver registered in attachModeController.
    localBroadcastManager.unregisterReceiver(receiver);
  }

  @Override
  public void onRelease() {}

  @Override
  public void dumpState(IndentingPrinter ind, boolean verbose) {}

  /**
   * Produces the NotificationCountEvent
   *
   * @return NotificationCountEvent that is to be posted to all the subscribed methods
   */
  @Producer
  public NotificationCountEvent produceEvent() {
    // Before any matching broadcast this reports 0, 0 and false.
    return new NotificationCountEvent(unreadCount, totalCount, firstUnread);
  }
}
