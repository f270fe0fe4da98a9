package com.google.android.clockwork.home.module.oobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.oobe.OobeService;
import com.google.android.wearable.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Tutorial launcher screen: on the launcher, the screen's injected tutorial state drops the
 * completed tutorial version and marks the home tutorial posted on "node missing", then the
 * tutorial service it was handed is told to rebuild (event -2). The button shows its word and
 * takes a touch on the round 454 px screen, which shows none of the newer screen's buttons.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
        instrumentedPackages = "com.google.android.clockwork.home.starttest.oobelauncheractivity")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class OobeLauncherActivityTest {
  @Test
  public void nodeMissingResetsTutorialAndRestartsTutorialService() {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    SharedPreferences prefs = (SharedPreferences) CwPrefs.DEFAULT.get(application);
    prefs.edit().putInt("oobe_version.OobeService", 3).commit();
    while (shadowOf(application).getNextStartedService() != null) {}

    OobeLauncherActivity activity =
        Robolectric.buildActivity(OobeLauncherActivity.class,
                new Intent().setClassName(application, OobeLauncherActivity.class.getName()))
            .setup().get();
    for (int other : new int[] {R.id.oobe_erase_marker, R.id.oobe_simulate_upgrade,
        R.id.oobe_launch_tutorial, R.id.oobe_post_opa}) {
      assertNull(activity.findViewById(other));
    }
    Button nodeMissing = activity.findViewById(R.id.hometutorial_node_missing_setup);
    assertEquals("Reset tutorial, posted", nodeMissing.getText().toString());
    View decor = activity.getWindow().getDecorView();
    LauncherTestSupport.layOutOnScreen(decor);
    LauncherTestSupport.tapOnScreen(decor, nodeMissing);

    assertFalse(prefs.contains("oobe_version.OobeService"));
    assertTrue(prefs.getBoolean("hometutorial.posted", false));
    Intent started = shadowOf(application).getNextStartedService();
    assertEquals(OobeService.class.getName(), started.getComponent().getClassName());
    assertEquals(-2, started.getIntExtra("event_type", 0));
  }
}
