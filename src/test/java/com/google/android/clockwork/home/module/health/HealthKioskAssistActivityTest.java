package com.google.android.clockwork.home.module.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.clockwork.home.LauncherTestSupport;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * On a health kiosk watch, the launcher's start enables the kiosk assist handler, so the
 * assist press resolves to it; it swallows the press: it finishes as soon as it is created.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
    instrumentedPackages = "com.google.android.clockwork.home.starttest.healthkioskassistactivity")
public final class HealthKioskAssistActivityTest {
  @Test
  public void kioskLauncherStartEnablesAssistHandlerWhichFinishesAtOnce() {
    Application application = RuntimeEnvironment.getApplication();
    shadowOf(application.getPackageManager()).setSystemFeature("com.google.health.kiosk", true);
    LauncherTestSupport.startHomeActivity(application);

    Intent assist = new Intent(Intent.ACTION_ASSIST);
    List<ResolveInfo> handlers = application.getPackageManager().queryIntentActivities(assist, 0);
    assertEquals(1, handlers.size());
    assertEquals(HealthKioskAssistActivity.class.getName(), handlers.get(0).activityInfo.name);
    HealthKioskAssistActivity activity =
        Robolectric.buildActivity(HealthKioskAssistActivity.class, assist).create().get();
    assertTrue(activity.isFinishing());
  }
}
