/*
 * Drives the stream ranker end to end: the launcher's long-lived process is started, and a
 * broadcast with another action is shown to start no service. A vibrating notification posted
 * through the connected listener then leads to an alarm whose pending intent carries the RANK
 * action. Sending that intent reaches StreamRankerBroadcastReceiver, which starts
 * StreamRankerBroadcastReceiverService with the same action. The started-service queue is shared
 * across these steps, so it is cleared before each check.
 */
package com.google.android.clockwork.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import com.google.android.clockwork.home.LauncherTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * In the started launcher, a new alert sets the rerank alarm, whose RANK broadcast starts the
 * ranking service; other broadcasts start nothing.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.streamrankerbroadcastreceiver")
public final class StreamRankerBroadcastReceiverTest {

  @Test
  public void rankBroadcastStartsRankerServiceOtherActionsDoNot() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ShadowApplication shadow = org.robolectric.Shadows.shadowOf(app);
    LauncherTestSupport.startLongLivedProcess(app);
    // Startup starts services of its own, and clearing them lets the next check see only what the
    // receiver starts.
    shadow.clearStartedServices();
    new StreamRankerBroadcastReceiver().onReceive(
        app, new Intent("com.google.android.clockwork.stream.OTHER"));
    assertNull(shadow.getNextStartedService());

    // DEFAULT_VIBRATE makes the notification an alert, which is what sets the rerank alarm.
    LauncherTestSupport.connectNotificationListener(app).onNotificationPosted(
        new StatusBarNotification(app.getPackageName(), app.getPackageName(), 3, "chat",
            Process.myUid(), 0,
            new Notification.Builder(app, "c").setContentTitle("Lunch?")
                .setDefaults(Notification.DEFAULT_VIBRATE).build(),
            Process.myUserHandle(), null, System.currentTimeMillis()));
    PendingIntent rerank = null;
    ShadowAlarmManager alarms =
        org.robolectric.Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    // Each new alert replaces the pending alarm (FLAG_CANCEL_CURRENT): take the one still live.
    for (int i = 0; i < 200 && (rerank == null || i < 10); i++) {
      // Each pass gives the background work 25 ms and runs the main looper. Once an alarm is
      // found, the loop stops after the tenth pass; otherwise it stops after 200 passes, about 5
      // s.
      Thread.sleep(25);
      ShadowLooper.idleMainLooper();
      for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
        // Only an uncancelled alarm whose saved intent has the RANK action is kept, and the last
        // such alarm seen replaces earlier ones.
        if (!org.robolectric.Shadows.shadowOf(alarm.operation).isCanceled()
            && "com.google.android.clockwork.stream.RANK".equals(
            org.robolectric.Shadows.shadowOf(alarm.operation).getSavedIntent().getAction())) {
          rerank = alarm.operation;
        }
      }
    }
    shadow.clearStartedServices();
    // Sending it broadcasts RANK, and idling the main looper delivers that broadcast to the
    // receiver, which starts the service.
    rerank.send();
    ShadowLooper.idleMainLooper();
    Intent started = shadow.getNextStartedService();
    assertEquals(
        StreamRankerBroadcastReceiverService.class.getName(), started.getComponent().getClassName());
    assertEquals("com.google.android.clockwork.stream.RANK", started.getAction());
  }
}
