package com.google.android.clockwork.common.stream.notificationcollector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.stream.NotificationCollector;
import com.google.android.clockwork.stream.StreamBackendInitializer;
import com.google.android.clockwork.stream.StreamManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * In the started launcher, a notification posted to the declared notification listener shows
 * as a card of the launcher's stream, whose home screen lays the card out with its title and text,
 * and its removal takes the card away.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
    instrumentedPackages = "com.google.android.clockwork.home.starttest.listenablenotificationlistenerservice")
public final class ListenableNotificationListenerServiceTest {
  @Test
  public void postedNotificationShowsInStreamUntilRemoved() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    View home = LauncherTestSupport.startHomeActivity(app).get().getWindow().getDecorView();
    Intent bind = new Intent("android.service.notification.NotificationListenerService")
        .setPackage(app.getPackageName());
    ResolveInfo declared = app.getPackageManager().resolveService(bind, 0);
    assertEquals(
        ListenableNotificationListenerService.class.getName(), declared.serviceInfo.name);

    ListenableNotificationListenerService listener =
        Robolectric.buildService(ListenableNotificationListenerService.class, bind).create().get();
    listener.onBind(bind);
    listener.onListenerConnected();
    NotificationCollector collector =
        ((ListenableNotificationListenerService$NotificationServiceListener)
                NotificationCollector.INSTANCE.get(app))
            .owner.notificationCollector;
    for (int i = 0; i < 200 && !collector.initialFetchCompleted; i++) {
      Thread.sleep(25);
    }
    StatusBarNotification sbn =
        new StatusBarNotification(app.getPackageName(), app.getPackageName(), 3, "chat",
            Process.myUid(), 0,
            new Notification.Builder(app, "c").setContentTitle("Lunch?").setContentText("At noon").build(),
            Process.myUserHandle(), null, 5000L);
    StreamManager stream =
        ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(app)).getStreamManager();

    listener.onNotificationPosted(sbn);
    StreamItem card = awaitCard(stream, true);
    assertNotNull("card shown", card);
    assertEquals("Lunch?", String.valueOf(card.data.getMainPage().title));
    // The home screen's layout pass, once its stream has the card, binds its title and text.
    for (int i = 0; i < 200 && !LauncherTestSupport.showsText(home, "Lunch?"); i++) {
      Thread.sleep(25);
      ShadowLooper.idleMainLooper();
      LauncherTestSupport.layOutOnScreen(home);
    }
    assertTrue(LauncherTestSupport.showsText(home, "Lunch?"));
    assertTrue(LauncherTestSupport.showsText(home, "At noon"));

    listener.onNotificationRemoved(sbn);
    assertNull("card removed", awaitCard(stream, false));
  }

  /** The chat card once the stream thread has handled the post (or its removal). */
  private static StreamItem awaitCard(StreamManager stream, boolean shown) throws Exception {
    StreamItem card = null;
    for (int i = 0; i < 200; i++) {
      ShadowLooper.idleMainLooper();
      card = null;
      for (StreamItem item : stream.getItems$51D2IJ3AC5R62BRLEHKMOBQCD5PN8EO_0()) {
        if ("chat".equals(item.id.tag) && item.id.id == 3) {
          card = item;
        }
      }
      if ((card != null) == shown) {
        return card;
      }
      Thread.sleep(25);
    }
    return card;
  }
}
