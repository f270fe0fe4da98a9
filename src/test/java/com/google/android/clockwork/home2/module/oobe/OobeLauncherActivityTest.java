package com.google.android.clockwork.home2.module.oobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.google.android.wearable.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J31: the tutorial launcher screen clears the completed tutorial, sets or clears the upgraded
 * flag, and tells the tutorial service to rebuild its engine (event -2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class OobeLauncherActivityTest {
  @Test
  public void simulateUpgradeAndEraseResetTheTutorial() {
    Application context = RuntimeEnvironment.getApplication();
    OobePrefsProvider prefs = (OobePrefsProvider) OobePrefsProvider.INSTANCE.get(context);
    prefs.setCompletedTutorial(2);
    OobeLauncherActivity activity = Robolectric.setupActivity(OobeLauncherActivity.class);

    activity.findViewById(R.id.oobe_simulate_upgrade).performClick();
    assertFalse(prefs.hasCompletedTutorial(2));
    assertTrue(prefs.didUserUpgrade());
    Intent reset = shadowOf(context).getNextStartedService();
    assertEquals(OobeService.class.getName(), reset.getComponent().getClassName());
    assertEquals(-2, reset.getIntExtra(OobeServiceBase.KEY_EVENT_TYPE, 0));

    activity.findViewById(R.id.oobe_erase_marker).performClick();
    assertFalse(prefs.didUserUpgrade());
    assertEquals(-2, shadowOf(context).getNextStartedService().getIntExtra("event_type", 0));
  }
}
