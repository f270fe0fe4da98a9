/*
 * Runs the on-body service through create, start, an on-body broadcast and destroy, checking the
 * broadcasts it sends after each step. The test reads them back from the shadow application's
 * record of sent broadcasts, using the latest one for each action.
 */
package com.google.android.clockwork.home.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * Once enabled, the dynamic ringer's on-body service announces it, turns on-body signals into
 * ringer updates, and announces when it stops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class DynamicRingerOnBodyServiceTest {
  @Test
  public void enabledStartForwardsOnBodySignalAndDisablesOnDestroy() {
    Application app = RuntimeEnvironment.getApplication();
    // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1, so the enabled extra
    // reaches the service after onCreate.
    ServiceController<DynamicRingerOnBodyService> controller =
        Robolectric.buildService(
                DynamicRingerOnBodyService.class, new Intent().putExtra("enabled", true))
            .create()
            .startCommand(0, 1);

    Intent enabled = last(app, "com.google.android.clockwork.home.DYNAMIC_RINGER_ENABLED");
    assertTrue(enabled.getBooleanExtra("enabled", false));

    // The on-body detection service reports the watch is worn.
    app.sendBroadcast(
        new Intent("com.google.android.wearable.action.DEVICE_ON_BODY_RECOGNITION")
            .putExtra("is_don", true)
            .putExtra("last_changed_time", 1000L),
        "com.google.android.wearable.permission.DEVICE_ON_BODY_RECOGNITION");
    // The broadcast is delivered through the main looper, so the looper must idle before the
    // update can be found.
    shadowOf(Looper.getMainLooper()).idle();
    Intent update = last(app, "com.google.android.clockwork.home.DYNAMIC_RINGER_UPDATE_ON_BODY");
    assertTrue(update.getBooleanExtra("on_body", false));

    // The default of true means that if the extra is missing from the last enabled broadcast, the
    // check fails.
    controller.destroy();
    assertEquals(
        false,
        last(app, "com.google.android.clockwork.home.DYNAMIC_RINGER_ENABLED")
            .getBooleanExtra("enabled", true));
  }

  /**
   * found is overwritten on each match, so the latest broadcast of the action wins; with no match
   * the test fails.
   */
  private static Intent last(Application app, String action) {
    List<Intent> sent = shadowOf(app).getBroadcastIntents();
    Intent found = null;
    for (Intent intent : sent) {
      if (action.equals(intent.getAction())) {
        found = intent;
      }
    }
    assertTrue("no broadcast " + action, found != null);
    return found;
  }
}
