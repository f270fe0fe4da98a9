package com.google.android.clockwork.home.module.oobe;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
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
 * The upgrading user's What's New screen, opened by class as its tutorial card opens it,
 * shows its next button and none of the newer screen's buttons; its done button closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi")
public final class WhatsNewActivityTest {
  @Test
  public void showsWhatsNewAndDoneCloses() {
    Application application = RuntimeEnvironment.getApplication();
    WhatsNewActivity activity =
        Robolectric.buildActivity(WhatsNewActivity.class, new Intent(application, WhatsNewActivity.class))
            .setup().get();
    View screen = activity.getWindow().getDecorView();
    assertTrue(LauncherTestSupport.showsText(screen, application.getString(R.string.oobe_whats_new_next)));
    assertNull(activity.findViewById(R.id.more_things));
    assertNull(activity.findViewById(R.id.start_tutorial));

    activity.findViewById(R.id.whats_new_activity_view).performClick();
    assertTrue(activity.isFinishing());
  }
}
