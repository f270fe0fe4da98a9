package com.google.android.clockwork.home.module.oobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.wearable.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J31: the tutorial's "cards appear here" card opens its screen, whose skip button ends the
 * tutorial through the tutorial service and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class CardsAppearHereActivityTest {
  @Test
  public void skipEndsTheTutorialAndCloses() {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.registerHintOverlayService(application);
    // The card's intent, as NewUserOobeRecipe builds it.
    Intent card = new Intent(application, CardsAppearHereActivity.class);
    assertEquals(CardsAppearHereActivity.class.getName(),
        application.getPackageManager().resolveActivity(card, 0).activityInfo.name);

    CardsAppearHereActivity activity =
        Robolectric.buildActivity(CardsAppearHereActivity.class, card).setup().get();
    activity.findViewById(R.id.skip).performClick();

    Intent skip = shadowOf(application).getNextStartedService();
    while (skip != null && !OobeService.class.getName().equals(skip.getComponent().getClassName())) {
      skip = shadowOf(application).getNextStartedService();
    }
    assertEquals("com.google.android.clockwork.action.TUTORIAL_SKIP", skip.getAction());
    assertTrue(activity.isFinishing());
  }
}
