package com.google.android.clockwork.home.screenbrightness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;
import android.view.View;

import com.google.android.wearable.app.R;
import com.google.android.clockwork.home.LauncherTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Brightness: on the brightness screen, with automatic brightness on, a press of the
 * increase button raises the stored auto-brightness adjustment by one step through the screen's
 * BrightnessReadWriter; both buttons show on the round screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-xhdpi")
public final class ScreenBrightnessActivityTest {
  @Test
  public void increasePressRaisesTheAutoBrightnessAdjustment() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    Settings.System.putInt(application.getContentResolver(),
        Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    Settings.System.putFloat(application.getContentResolver(), "screen_auto_brightness_adj", 0.2f);

    ScreenBrightnessActivity activity =
        Robolectric.buildActivity(ScreenBrightnessActivity.class).setup().get();
    // The mode and the adjustment are read on the background executor, handed back on the UI one.
    for (int i = 0; i < 200; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(10);
    }
    View decor = activity.getWindow().getDecorView();
    LauncherTestSupport.layOutOnScreen(decor);
    for (int id : new int[] {R.id.decrease_brightness_button, R.id.increase_brightness_button}) {
      View button = activity.findViewById(id);
      int[] at = new int[2];
      button.getLocationInWindow(at);
      assertTrue(button.getWidth() > 0 && button.getHeight() > 0);
      assertTrue(at[0] >= 0 && at[1] >= 0
          && at[0] + button.getWidth() <= 454 && at[1] + button.getHeight() <= 454);
    }
    activity.findViewById(R.id.increase_brightness_button).performClick();
    float adjustment = 0f;
    for (int i = 0; i < 200 && adjustment < 0.25f; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(10);
      adjustment = Settings.System.getFloat(
          application.getContentResolver(), "screen_auto_brightness_adj", 0f);
    }
    assertEquals(0.3f, adjustment, 0.001f);
  }
}
