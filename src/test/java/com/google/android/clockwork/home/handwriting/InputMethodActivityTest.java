package com.google.android.clockwork.home.handwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.RemoteInputLauncherFactory;

/**
 * J49: the heads-up remote input's keyboard intent reaches the keyboard entry screen, which
 * returns what was typed when the keyboard's Send action is pressed, and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class InputMethodActivityTest {
  @Test
  public void keyboardIntentReachesScreenAndSendReturnsTypedText() {
    Intent keyboard = new RemoteInputLauncherFactory().createInput(2);
    ResolveInfo handler =
        RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(keyboard, 0);
    assertEquals(InputMethodActivity.class.getName(), handler.activityInfo.name);

    keyboard.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
    InputMethodActivity activity =
        Robolectric.buildActivity(InputMethodActivity.class, keyboard).setup().get();
    activity.editText.setText("On my way");

    activity.editText.onEditorAction(4);

    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals(
        "On my way",
        shadowOf(activity).getResultIntent().getCharSequenceExtra("result_text").toString());
  }
}
