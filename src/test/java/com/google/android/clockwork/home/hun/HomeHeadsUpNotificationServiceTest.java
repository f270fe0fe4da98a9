package com.google.android.clockwork.home.hun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.events.HomeActivityFocusEvent;
import com.google.android.wearable.app.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The home screen's heads-up module starts and binds the heads-up service by class name;
 * the service builds its heads-up module's alerter, and home's focus reaches it through the binder.
 * An alerting notification then pops up in the heads-up window with its card, whose reply button
 * starts the remote input screen; the reply ends that screen.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.homeheadsupnotificationservice")
public final class HomeHeadsUpNotificationServiceTest {
  @Test
  public void homeFocusReachesAlerterThroughBoundService() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    Settings.System.putInt(application.getContentResolver(), "setup_wizard_has_run", 1);
    LauncherTestSupport.startLongLivedProcess(application);
    // Robolectric creates no service for a bind: the service is created here and its binder
    // registered for the intent the module binds with.
    Intent intent = new Intent().setClassName(application, HeadsUpNotificationService.class.getName());
    ServiceController<HeadsUpNotificationService> controller =
        Robolectric.buildService(HeadsUpNotificationService.class, intent).create();
    Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
        intent, new ComponentName(application, HeadsUpNotificationService.class),
        controller.get().onBind(intent));

    HunModule module = new HunModule(application);
    ShadowLooper.idleMainLooper();
    assertNotNull(module.hunBinder.alerter);
    assertFalse(module.hunBinder.alerter.homeInteractive);

    module.onWindowFocusEvent(new HomeActivityFocusEvent(true));
    assertTrue(module.hunBinder.alerter.homeInteractive);

    // A new message that vibrates, with a reply action.
    RemoteInput reply = new RemoteInput.Builder("reply").build();
    PendingIntent replyIntent = PendingIntent.getBroadcast(
        application, 0, new Intent("com.example.chat.REPLY"), PendingIntent.FLAG_MUTABLE);
    LauncherTestSupport.connectNotificationListener(application).onNotificationPosted(
        new StatusBarNotification(application.getPackageName(), application.getPackageName(), 3,
            "chat", Process.myUid(), 0,
            new Notification.Builder(application, "c").setContentTitle("Lunch?")
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .addAction(new Notification.Action.Builder(null, "Reply", replyIntent)
                    .addRemoteInput(reply).build())
                .build(),
            Process.myUserHandle(), null, System.currentTimeMillis()));
    View window = null;
    for (int i = 0; i < 200 && window == null; i++) {
      Thread.sleep(25);
      // The overlay shows the item 200 ms after the alert.
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      WindowManager windowManager =
          (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
      for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
        window = view;
      }
    }
    assertNotNull("heads-up window", window);
    ShadowLooper.idleMainLooper();
    assertTrue(LauncherTestSupport.showsText(window, "Lunch?"));

    // The card's reply button starts the remote input screen from the service, in a task of its own.
    assertTrue(((ViewGroup) window.findViewById(R.id.buttons)).getChildAt(0).performClick());
    Intent remoteInput = Shadows.shadowOf(application).getNextStartedActivity();
    assertEquals(HeadsUpNotificationRemoteInputActivity.class.getName(),
        remoteInput.getComponent().getClassName());
    assertTrue((remoteInput.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    ActivityController<HeadsUpNotificationRemoteInputActivity> screen =
        Robolectric.buildActivity(HeadsUpNotificationRemoteInputActivity.class, remoteInput).setup();
    ShadowLooper.idleMainLooper();
    ShadowActivity shadow = Shadows.shadowOf(screen.get());
    assertEquals("android.support.wearable.input.action.REMOTE_INPUT",
        shadow.peekNextStartedActivityForResult().intent.getAction());

    // The reply is sent; the remote input screen is told, as the running one, to end.
    Intent result = new Intent();
    Bundle text = new Bundle();
    text.putCharSequence("reply", "On my way");
    RemoteInput.addResultsToIntent(new RemoteInput[] {reply}, result, text);
    shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
    Intent completed = null;
    for (int i = 0; i < 200 && completed == null; i++) {
      Thread.sleep(25);
      ShadowLooper.idleMainLooper();
      completed = Shadows.shadowOf(application).getNextStartedActivity();
    }
    assertEquals("completed", completed.getAction());
    assertTrue((completed.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    screen.newIntent(completed);
    assertTrue(screen.get().isFinishing());
  }

  /**
   * A module whose bind failed, and which already released it then, is destroyed cleanly. It
   * starts no launcher process, so it must run first (JUnit orders cases by name hash).
   */
  @Test
  public void bindFailureIsReleasedOnceOnDestroy() {
    Application application = RuntimeEnvironment.getApplication();
    Shadows.shadowOf(application).declareComponentUnbindable(
        new ComponentName(application, HeadsUpNotificationService.class));
    int unbound = Shadows.shadowOf(application).getUnboundServiceConnections().size();

    new HunModule(application).destroy();
    assertEquals(unbound + 1, Shadows.shadowOf(application).getUnboundServiceConnections().size());
  }
}
