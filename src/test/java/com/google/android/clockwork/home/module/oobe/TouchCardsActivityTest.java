/*
 * Robolectric tests for the tutorial's touch cards screen and for the hint overlay service it
 * binds. The first test drives the activity through setup, one pause and resume, and full
 * teardown. It idles the main looper so the work that was posted has run, then reads bindings and
 * started services from the application's shadow. The second test shows a hint through the
 * service's binder and counts overlay layouts in the shadow window manager before and after the
 * service is destroyed. hintWindows and assertTouchCardsEventSent are the probes the tests share.
 */
package com.google.android.clockwork.home.module.oobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.common.oobe.HintOverlay;
import com.google.android.clockwork.home2.module.oobe.HintOverlayService;
import com.google.android.clockwork.home2.module.oobe.OobeOverlayLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The tutorial's touch cards screen, opened by the name the new-user tutorial gives it, tells
 * the tutorial service it was entered (the event that moves the tutorial on) on each resume,
 * holds the hint overlay service while it lives and lets it go when it closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class TouchCardsActivityTest {
  @Test
  public void resumeSendsTouchCardsEventAndBindsHintOverlayUntilDestroyed() {
    Application application = RuntimeEnvironment.getApplication();
    // Registered before the activity is built, so the service is already known when setup() first
    // runs the activity's lifecycle.
    LauncherTestSupport.registerHintOverlayService(application);

    ActivityController<TouchCardsActivity> controller =
        Robolectric.buildActivity(TouchCardsActivity.class,
                new Intent().setClassName(application,
                    "com.google.android.clockwork.home.module.oobe.TouchCardsActivity"))
            .setup();
    // Runs anything that setup posted to the main thread before the bound flag and the started
    // services are read.
    shadowOf(Looper.getMainLooper()).idle();
    TouchCardsActivity activity = controller.get();
    assertTrue("hint overlay service bound", activity.serviceConnection.getIsBound());
    assertTouchCardsEventSent(application);
    // A second pause and resume must send the event again, because the helper already consumed the
    // earlier start from the shadow's queue.
    controller.pause().resume();
    assertTouchCardsEventSent(application);

    // Full teardown, after which this same connection object must appear among the shadow's
    // unbound connections.
    controller.pause().stop().destroy();
    assertTrue(shadowOf(application).getUnboundServiceConnections()
        .contains(activity.serviceConnection));
  }

  @Test
  public void destroyingHintServiceTakesItsShownHintOffScreen() {
    Application application = RuntimeEnvironment.getApplication();
    ServiceController<HintOverlayService> service =
        Robolectric.buildService(HintOverlayService.class).create();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    HintOverlay hint = new HintOverlay();
    hint.text = "hint";
    service.get().mHintOverlayBinder.showHint(activity, hint, 0);
    shadowOf(Looper.getMainLooper()).idle();
    // Exactly one overlay layout is expected, so the window manager in this sandbox must hold no
    // other hint window before the hint is shown.
    assertEquals("hint window shown", 1, hintWindows(application));

    // Destroying the service and then idling must remove the overlay window that it added.
    service.destroy();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("no hint window left", 0, hintWindows(application));
  }

  /** How many hint layouts the window manager holds. */
  private static int hintWindows(Application application) {
    int count = 0;
    // Walks every view the shadow window manager holds and counts only OobeOverlayLayout
    // instances, so any other window is ignored.
    for (View window : ((ShadowWindowManagerImpl) Shadow.extract(
        application.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
      if (window instanceof OobeOverlayLayout) {
        count++;
      }
    }
    return count;
  }

  private static void assertTouchCardsEventSent(Application application) {
    // getNextStartedService removes started intents in order. The loop skips intents for other
    // services and stops at the first one naming OobeService, or at null once the queue is empty.
    Intent started = shadowOf(application).getNextStartedService();
    while (started != null
        && !OobeService.class.getName().equals(started.getComponent().getClassName())) {
      started = shadowOf(application).getNextStartedService();
    }
    assertNotNull("tutorial service started", started);
    // A missing extra reads as -1, which does not match TOUCH_CARDS_EVENT, so an intent without
    // the extra fails.
    assertEquals(NewUserOobeRecipe.TOUCH_CARDS_EVENT, started.getIntExtra("event_type", -1));
  }
}
