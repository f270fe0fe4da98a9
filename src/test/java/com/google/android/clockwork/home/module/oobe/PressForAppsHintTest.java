package com.google.android.clockwork.home.module.oobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.activity.HomeActivity;
import com.google.android.clockwork.home.module.stream.StreamLayout;
import com.google.android.wearable.app.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Tutorial: from the launcher's start the new-user tutorial boots, its touch cards screen
 * moves it on, and the button pressed on its "jump to watch face" card in the stream brings up the
 * "press for apps" hint in its overlay window, the text laid out within the round screen.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
    instrumentedPackages = "com.google.android.clockwork.home.starttest.pressforappshint")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class PressForAppsHintTest {
  @Test
  public void buttonOnJumpCardShowsPressForAppsHintOnScreen() throws InterruptedException {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.registerHintOverlayService(application);
    ActivityController<HomeActivity> home = LauncherTestSupport.startHomeActivity(application);
    OobeServiceBase[] tutorial = new OobeServiceBase[1];
    application.bindService(new Intent(application, OobeService.class), new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder binder) {
        tutorial[0] = ((OobeServiceBase$OobeBinder) binder).service;
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {}
    }, Context.BIND_AUTO_CREATE);
    shadowOf(Looper.getMainLooper()).idle();
    StreamLayout stream = home.get().findViewById(R.id.stream_layout);

    // The launcher's start of the tutorial service boots it: its two cards reach the stream.
    deliverTutorialStarts(application, tutorial[0]);
    waitFor(() -> stream.getAdapter().getItemCount() == 2);
    // The touch cards screen, opened over the launcher, reports its entry; one card stays.
    home.pause().stop();
    Robolectric.buildActivity(TouchCardsActivity.class, new Intent().setClassName(application,
            "com.google.android.clockwork.home.module.oobe.TouchCardsActivity"))
        .setup().pause().stop().destroy();
    home.restart().resume();
    deliverTutorialStarts(application, tutorial[0]);
    waitFor(() -> stream.getAdapter().getItemCount() == 1);

    // In the stream on the "jump to watch face" card, the button goes to the card.
    stream.scrollToPosition(0);
    shadowOf(Looper.getMainLooper()).idle();
    home.get().onBackPressed();
    String pressForApps = application.getString(R.string.oobe_press_for_apps);
    TextView[] hint = new TextView[1];
    waitFor(() -> (hint[0] = hintText(application, pressForApps)) != null);
    // The hint slides in.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    assertNotNull("press for apps hint shown", hint[0]);
    assertTrue(hint[0].getWidth() > 0 && hint[0].getHeight() > 0);
    // Shown whole, none of it cut off by a parent, and all four corners within the round 454 px
    // screen.
    Rect shown = new Rect();
    assertTrue("hint text shows", hint[0].getGlobalVisibleRect(shown));
    assertEquals(hint[0].getWidth(), shown.width());
    assertEquals(hint[0].getHeight(), shown.height());
    for (int x : new int[] {shown.left, shown.right}) {
      for (int y : new int[] {shown.top, shown.bottom}) {
        assertTrue("hint text within the screen at " + x + "," + y,
            Math.hypot(x - 227, y - 227) <= 227);
      }
    }
  }

  /** Hands the tutorial service the starts the launcher made, as the platform does. */
  private static void deliverTutorialStarts(Application application, OobeServiceBase tutorial) {
    Intent started;
    while ((started = shadowOf(application).getNextStartedService()) != null) {
      if (started.getComponent() != null
          && OobeService.class.getName().equals(started.getComponent().getClassName())) {
        tutorial.onStartCommand(started, 0, 1);
      }
    }
  }

  /** The tutorial runs its events on its own thread and hands them to the main thread. */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int tries = 0; tries < 200 && !condition.getAsBoolean(); tries++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** The hint text view showing the text in a laid-out overlay window, or null. */
  private static TextView hintText(Application application, String text) {
    for (View window : ((ShadowWindowManagerImpl) Shadow.extract(
        application.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
      TextView hintText = window.findViewById(R.id.hint_text);
      if (hintText != null && text.contentEquals(hintText.getText()) && hintText.getWidth() > 0) {
        return hintText;
      }
    }
    return null;
  }
}
