/*
 * Receives service lifecycle events for one owner and connects that owner's notification collector
 * to the live listener service. On init it wraps the service in a shim, builds the collector's
 * interruption controller and gives the shim to the collector. The bind and connect callbacks
 * record timeline entries and counters. They then set the owner's bind or connected flag under the
 * owner's lock and ask the owner to re-check whether the collector's initial fetch may start.
 */
package com.google.android.clockwork.common.stream.notificationcollector;

import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.util.Log;

import com.google.android.clockwork.common.logging.defs.CommonCounter;
import com.google.android.clockwork.common.stream.notificationcollector.internal.NotificationCollectorInterruptionController;
import com.google.android.clockwork.common.stream.notificationcollector.internal.NotificationCollectorInterruptionController$RequestInterruptionFilterPostDelegate;
import com.google.android.clockwork.common.stream.notificationcollector.internal.NotificationListenerServiceShim;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.stream.DefaultStreamBackendInitializer;
import com.google.android.clockwork.stream.NotificationCollector;
import com.google.android.clockwork.usersettings.UserSettingsManager;

public final class ListenableNotificationListenerService$NotificationServiceListener {
  public final DefaultStreamBackendInitializer owner;

  public ListenableNotificationListenerService$NotificationServiceListener(DefaultStreamBackendInitializer owner) {
    this.owner = owner;
  }

  /**
   * The shared state runs this for each listener when it receives a new service; inCreate is used
   * only in the debug log.
   */
  public final void init(
      NotificationListenerService service,
      boolean inCreate) {
    if (Log.isLoggable("StreamBackendInit", Log.DEBUG)) {
      Log.d(
          "StreamBackendInit",
          "NotificationService init " + service + ", " + inCreate);
    }
    NotificationCollector collector = owner.notificationCollector;
    boolean isWatch = collector.context.getPackageManager().hasSystemFeature("android.hardware.type.watch");
    NotificationListenerServiceShim serviceShim = new NotificationListenerServiceShim(service);
    // On watches the controller is built with a null settings manager; elsewhere it gets the
    // per-context singleton. Each init replaces the collector's previous controller.
    collector.dnd =
        new NotificationCollectorInterruptionController(
            serviceShim,
            isWatch ? null : (UserSettingsManager) UserSettingsManager.INSTANCE.get(collector.context),
            new NotificationCollectorInterruptionController$RequestInterruptionFilterPostDelegate(collector));
    collector.service = serviceShim;
    if (Log.isLoggable("NotifCollectorService", Log.DEBUG)) {
      Log.d("NotifCollectorService", "onCreate");
    }
    collector.auditor.eventDumper.log(NotificationCollector.LogEvents.INIT);
  }

  public final void onBind(final Intent intent) {
    owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_BIND, intent.getAction());
    // Only binds with the platform listener action are counted and set gotListenerServiceBind; any
    // other action is only warned about.
    if ("android.service.notification.NotificationListenerService".equals(intent.getAction())) {
      owner.cwEventLogger.incrementCounter(CommonCounter.NOTIFICATION_LISTENER_BIND);
      synchronized (owner.lock) {
        owner.gotListenerServiceBind = true;
        owner.evaluateCollectorInitialFetchConditions();
      }
    } else {
      Log.w(
          "StreamBackendInit",
          "Unexpected binding intent: " + intent.getAction());
    }
  }

  public final void onListenerConnected() {
    owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_CONNECTED);
    owner.cwEventLogger.incrementCounter(CommonCounter.NOTIFICATION_LISTENER_CONNECT);
    // The collector is told first, outside the owner's lock. Then, under that lock, the connected
    // flag is set and usedFakeListenerConnectedEvent is cleared, because this is the real connect
    // callback, before the fetch conditions are checked again.
    owner.notificationCollector.onListenerConnected();
    synchronized (owner.lock) {
      owner.notificationListenerConnected = true;
      owner.usedFakeListenerConnectedEvent = false;
      owner.evaluateCollectorInitialFetchConditions();
    }
  }
}
