package com.google.android.clockwork.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * J08: the notification listener hands what the platform tells it (creation, bind, connection,
 * posted and removed notifications, destruction) to the stream listeners registered in the
 * context-wide state, and keeps that state for listeners registering later.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class NotificationCollectorServiceTest {
  private final List<String> events = new ArrayList<>();
  private final List<StatusBarNotification> posted = new ArrayList<>();

  @Test
  public void postedNotificationReachesRegisteredStreamListener() {
    Application app = RuntimeEnvironment.getApplication();
    NotificationCollectorService$ServiceState state =
        NotificationCollectorService$ServiceState.STATE_INSTANCE.get(app);
    state.listeners.add(new Recorder());

    ServiceController<NotificationCollectorService> controller =
        Robolectric.buildService(NotificationCollectorService.class).create();
    NotificationCollectorService service = controller.get();
    Intent bind = new Intent("android.service.notification.NotificationListenerService");
    service.onBind(bind);
    service.onListenerConnected();
    StatusBarNotification sbn =
        new StatusBarNotification("com.example.chat", "com.example.chat", 3, null,
            Process.myUid(), 0, new Notification.Builder(app, "c").build(),
            Process.myUserHandle(), null, 5000L);
    service.onNotificationPosted(sbn);
    service.onNotificationRemoved(sbn);

    // Late registrants replay this state.
    assertSame(service, state.service);
    assertSame(bind, state.bindingIntent);
    assertTrue(state.listenerConnected);
    assertEquals(1, posted.size());
    assertSame(sbn, posted.get(0));

    // The platform's teardown also reports the listener disconnected, after the destroy.
    controller.destroy();
    assertNull(state.service);
    assertFalse(state.listenerConnected);
    assertEquals(
        List.of("init true", "bind android.service.notification.NotificationListenerService",
            "connected", "posted com.example.chat", "removed com.example.chat", "destroy",
            "disconnected"),
        events);
  }

  private final class Recorder implements NotificationCollectorService$NotificationServiceListener {
    @Override public void dump$ar$ds$130cd640_0(PrintWriter printWriter, String[] args) {}
    @Override public void init(NotificationListenerService service, boolean inCreate) {
      events.add("init " + inCreate);
    }
    @Override public void onBind(Intent intent) { events.add("bind " + intent.getAction()); }
    @Override public void onDestroy() { events.add("destroy"); }
    @Override public void onInterruptionFilterChanged(int interruptionFilter) {}
    @Override public void onListenerConnected() { events.add("connected"); }
    @Override public void onListenerDisconnected() { events.add("disconnected"); }
    @Override public void onListenerHintsChanged(int hints) {}
    @Override public void onNotificationPosted(
        StatusBarNotification notification, NotificationListenerService.RankingMap rankingMap) {
      onNotificationPosted(notification);
    }
    @Override public void onNotificationPosted(StatusBarNotification notification) {
      posted.add(notification);
      events.add("posted " + notification.getPackageName());
    }
    @Override public void onNotificationRankingUpdate(
        NotificationListenerService.RankingMap rankingMap) {}
    @Override public void onNotificationRemoved(StatusBarNotification notification) {
      events.add("removed " + notification.getPackageName());
    }
    @Override public boolean onStartCommand(Intent intent) { return false; }
    @Override public void onUnbind(Intent intent) {}
  }
}
