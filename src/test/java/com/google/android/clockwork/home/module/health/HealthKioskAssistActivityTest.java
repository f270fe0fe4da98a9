package com.google.android.clockwork.home.module.health;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J36: the kiosk assist handler swallows the assist press: it finishes as soon as it is created. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class HealthKioskAssistActivityTest {
  @Test
  public void assistPressFinishesAtOnce() {
    HealthKioskAssistActivity activity =
        Robolectric.buildActivity(
                HealthKioskAssistActivity.class, new Intent(Intent.ACTION_ASSIST))
            .create()
            .get();
    assertTrue(activity.isFinishing());
  }
}
