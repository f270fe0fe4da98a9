/*
 * Exercises setAssistEnabled through the package manager, reading the component's enabled setting
 * after switching it on and again after switching it off. Between the two, it builds the activity
 * with an ACTION_ASSIST intent and runs only create(), to check that the activity finishes.
 */
package com.google.android.clockwork.home.module.timeonlymode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Time-only mode switches its assist handler's component on and off; once on, the handler
 * swallows the assist press by finishing at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class TimeOnlyModeAssistActivityTest {
  @Test
  public void setAssistEnabledSwitchesTheComponentWhichFinishesOnAssist() {
    Application context = RuntimeEnvironment.getApplication();
    ComponentName name = new ComponentName(context, TimeOnlyModeAssistActivity.class);
    PackageManager pm = context.getPackageManager();

    TimeOnlyModeAssistActivity.setAssistEnabled(context, true);
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(name));

    // Only create() runs, so the finish must come from onCreate itself and not from a later
    // lifecycle step.
    TimeOnlyModeAssistActivity activity =
        Robolectric.buildActivity(
                TimeOnlyModeAssistActivity.class, new Intent(Intent.ACTION_ASSIST))
            .create()
            .get();
    assertTrue(activity.isFinishing());

    TimeOnlyModeAssistActivity.setAssistEnabled(context, false);
    // Switching off must yield an explicit DISABLED state, not the default state.
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(name));
  }
}
