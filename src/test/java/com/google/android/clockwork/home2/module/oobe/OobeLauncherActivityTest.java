package com.google.android.clockwork.home2.module.oobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.wearable.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The tutorial launcher screen clears the completed tutorial, sets or clears the upgraded
 * flag, and tells the tutorial service to rebuild its engine (event -2). On the round 454 px
 * screen each of its buttons shows its word and, scrolled into view, takes a touch; it shows none
 * of the older screen's buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w227dp-h227dp-round-watch-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class OobeLauncherActivityTest {
  @Test
  public void eachButtonShowsItsWordAndATouchResetsOrTellsTheTutorial() {
    Application context = RuntimeEnvironment.getApplication();
    OobePrefsProvider prefs = (OobePrefsProvider) OobePrefsProvider.INSTANCE.get(context);
    prefs.setCompletedTutorial(2);
    OobeLauncherActivity activity = Robolectric.setupActivity(OobeLauncherActivity.class);
    for (int other : new int[] {R.id.hometutorial_launch_setupwizard_test_skipped,
        R.id.hometutorial_node_missing_setup, R.id.hometutorial_support_setup,
        R.id.hometutorial_setup_with_multiple_init}) {
      assertNull(activity.findViewById(other));
    }

    touch(activity, R.id.oobe_simulate_upgrade, "Simulate upgrade");
    assertFalse(prefs.hasCompletedTutorial(2));
    assertTrue(prefs.didUserUpgrade());
    Intent reset = shadowOf(context).getNextStartedService();
    assertEquals(OobeService.class.getName(), reset.getComponent().getClassName());
    assertEquals(-2, reset.getIntExtra(OobeServiceBase.KEY_EVENT_TYPE, 0));

    touch(activity, R.id.oobe_erase_marker, "Erase tutorial");
    assertFalse(prefs.didUserUpgrade());
    assertEquals(-2, shadowOf(context).getNextStartedService().getIntExtra("event_type", 0));

    touch(activity, R.id.oobe_post_opa, "Send post-OPA broadcast");
    assertEquals("com.google.android.clockwork.action.NOTIFY_LAUNCH_VOICE_ASSIST",
        shadowOf(context).getNextStartedService().getAction());
    touch(activity, R.id.oobe_launch_tutorial, "Start tutorial");
    assertEquals(0, shadowOf(context).getNextStartedService().getIntExtra("event_type", -1));
    assertTrue(activity.isFinishing());
  }

  /** Checks the button's word, scrolls it into view as the screen lets it, and touches it. */
  private static void touch(OobeLauncherActivity activity, int id, String word) {
    Button button = activity.findViewById(id);
    assertEquals(word, button.getText().toString());
    View decor = activity.getWindow().getDecorView();
    LauncherTestSupport.layOutOnScreen(decor);
    button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
    LauncherTestSupport.layOutOnScreen(decor);
    LauncherTestSupport.tapOnScreen(decor, button);
  }
}
