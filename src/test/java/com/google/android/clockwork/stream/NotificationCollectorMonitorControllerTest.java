package com.google.android.clockwork.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.google.android.clockwork.common.stream.notificationcollector.ListenableNotificationListenerService;
import com.google.android.clockwork.home.LauncherTestSupport;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The launcher's start authorizes its notification listener and starts the collector monitor,
 * which revives the collector when the listener is not running.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.notificationcollectormonitorcontroller")
public class NotificationCollectorMonitorControllerTest {

  @Test
  public void revivesTheCollectorWhenItIsNotRunning() throws Exception {
    Application context = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(context);
    NotificationCollectorMonitorController controller =
        (NotificationCollectorMonitorController)
            NotificationCollectorMonitorController.INSTANCE.get(context);
    assertEquals(0, controller.stateModel.numRevivesAttempted);

    // The authorization runs in the background; the monitor checks again 5 minutes after finding
    // no authorized listener, then after the initial delay (30 s by default) finds no collector
    // running on the host.
    Thread.sleep(500);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
    assertTrue(controller.stateModel.numRevivesAttempted > 0);
    assertTrue(controller.eventLog.stream()
        .anyMatch(event -> event.second.equals("Attempting revive using component change")));
    // The notification listener component was turned off and on again.
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        context.getPackageManager().getComponentEnabledSetting(
            new ComponentName(context, ListenableNotificationListenerService.class)));
  }
}
