package com.google.android.clockwork.home.handwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import unnamed.SharedPreferencesLoader;

/**
 * J49: the emoji screen restores the recently used emoji on start and saves them back in the same
 * order when it ends; leaving it (stop) finishes it, and each opening is counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class EmojiRecognizerActivityTest {
  private static final String MRU = "com.google.android.clockwork.input.handwriting.emoji_mru_entries";
  private static final String OPENED =
      "com.google.android.clockwork.input.handwriting.emoji_number_times_opened";

  @Test
  public void recentEmojiSurviveASessionAndStopFinishes() {
    SharedPreferences prefs =
        (SharedPreferences) SharedPreferencesLoader.logger.get(RuntimeEnvironment.getApplication());
    prefs.edit().putString(MRU, "\uD83D\uDE00;\uD83D\uDC4D;\u2764;").commit();

    ActivityController<EmojiRecognizerActivity> controller =
        Robolectric.buildActivity(EmojiRecognizerActivity.class).create().start();
    EmojiRecognizerActivity activity = controller.get();
    controller.stop();
    assertTrue(activity.isFinishing());
    controller.destroy();
    ShadowLooper.idleMainLooper();

    assertEquals("\uD83D\uDE00;\uD83D\uDC4D;\u2764;", prefs.getString(MRU, ""));
    assertEquals(1, prefs.getInt(OPENED, 0));
  }
}
