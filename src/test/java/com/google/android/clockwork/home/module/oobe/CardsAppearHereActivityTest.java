package com.google.android.clockwork.home.module.oobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.wearable.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The tutorial's "cards appear here" card opens its screen, whose next and skip buttons show
 * on the round watch's screen, without the newer screen's buttons; skip ends the tutorial through
 * the tutorial service and closes the screen; the platform's skip broadcast reaches the same
 * service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-xhdpi")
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
    View decor = activity.getWindow().getDecorView();
    LauncherTestSupport.layOutOnScreen(decor);
    for (int id : new int[] {R.id.cards_appear_here_activity_view, R.id.skip}) {
      View button = activity.findViewById(id);
      int[] at = new int[2];
      button.getLocationInWindow(at);
      assertTrue(button.getWidth() > 0 && button.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
          && at[0] + button.getWidth() <= 454 && at[1] + button.getHeight() <= 454);
    }
    assertNull(activity.findViewById(R.id.continue_tutorial));
    assertNull(activity.findViewById(R.id.skip_tutorial));
    activity.findViewById(R.id.skip).performClick();

    assertEquals("com.google.android.clockwork.action.TUTORIAL_SKIP",
        nextTutorialStart(application).getAction());
    assertTrue(activity.isFinishing());

    // The platform's skip broadcast: the launcher's receiver tells the same service (event 12).
    application.sendBroadcast(new Intent("com.google.android.clockwork.action.TUTORIAL_SKIP")
        .setPackage(application.getPackageName()));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(12, nextTutorialStart(application).getIntExtra("event_type", 0));
  }

  /** The next start of the launcher's bound tutorial service. */
  private static Intent nextTutorialStart(Application application) {
    Intent started = shadowOf(application).getNextStartedService();
    while (started != null
        && !OobeService.class.getName().equals(started.getComponent().getClassName())) {
      started = shadowOf(application).getNextStartedService();
    }
    return started;
  }
}
