package com.google.android.clockwork.home.handwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J49: the keyboard entry screen returns what was typed when the keyboard's Send action is
 * pressed, and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class InputMethodActivityTest {
  @Test
  public void sendReturnsTypedText() {
    InputMethodActivity activity = Robolectric.setupActivity(InputMethodActivity.class);
    activity.editText.setText("On my way");

    activity.editText.onEditorAction(4);

    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals(
        "On my way",
        shadowOf(activity).getResultIntent().getCharSequenceExtra("result_text").toString());
  }
}
