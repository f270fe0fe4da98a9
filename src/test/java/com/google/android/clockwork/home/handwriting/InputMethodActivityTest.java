package com.google.android.clockwork.home.handwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.libraries.handwriting.base.RecognitionResult;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.EmojiRecognizerController;
import unnamed.EmojiRowView;
import unnamed.RemoteInputLauncherFactory;

/**
 * The heads-up remote input's keyboard intent reaches the keyboard entry screen, which
 * returns what was typed when the keyboard's Send action is pressed, and closes; its emoji intent
 * opens the drawing screen, whose picker button lists the emoji.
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

  /**
   * In the launcher's process, the remote input's emoji intent opens the drawing screen, and a
   * stroke drawn on it reaches the recognizer, which lists no candidates here; the picker button
   * then shows the emoji list's rows on the round screen.
   */
  @Test
  // A sandbox of its own: it starts the launcher's long-lived process (see LauncherTestSupport).
  @Config(qualifiers = "w227dp-h227dp-round-watch-xhdpi",
      instrumentedPackages = "com.google.android.clockwork.home.starttest.inputmethodactivity")
  public void emojiIntentOpensDrawingScreenAndStrokeReachesRecognizer() throws Exception {
    LauncherTestSupport.startLongLivedProcess(RuntimeEnvironment.getApplication());
    Intent drawEmoji = new RemoteInputLauncherFactory().createInput(1);
    ResolveInfo handler =
        RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(drawEmoji, 0);
    assertEquals(EmojiRecognizerActivity.class.getName(), handler.activityInfo.name);

    drawEmoji.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
    EmojiRecognizerActivity activity =
        Robolectric.buildActivity(EmojiRecognizerActivity.class, drawEmoji).setup().get();
    // A stroke across the round screen's middle, where the drawing overlay takes it.
    View screen = activity.getWindow().getDecorView();
    long down = SystemClock.uptimeMillis();
    float[][] points = {{150, 200}, {227, 260}, {300, 200}};
    for (int i = 0; i < points.length; i++) {
      int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
      screen.dispatchTouchEvent(
          MotionEvent.obtain(down, down + 50 * i, action, points[i][0], points[i][1], 0));
    }
    screen.dispatchTouchEvent(
        MotionEvent.obtain(down, down + 150, MotionEvent.ACTION_UP, 300, 200, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

    EmojiRecognizerController controller =
        (EmojiRecognizerController) activity.modeController.a;
    RecognitionResult result = (RecognitionResult) controller.recognitionTask.get();
    assertEquals(3, result.recognizedStrokes.lastStroke().points.size());
    assertEquals(0, result.numResult());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, activity.candidateList.getAdapter().getItemCount());

    // The picker button lists the emoji; the first row shows its first emoji inside the round
    // 454 px screen.
    activity.findViewById(R.id.action_button_container).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    EmojiRowView firstRow =
        (EmojiRowView) activity.candidateList.getLayoutManager().findViewByPosition(0);
    assertEquals(
        activity.listAdapter.secondaryItems.get(0), firstRow.getCell(0).getText().toString());
    Rect cell = new Rect();
    assertTrue(firstRow.getCell(0).getGlobalVisibleRect(cell));
    assertTrue(Math.hypot(cell.exactCenterX() - 227, cell.exactCenterY() - 227) < 227);
  }
}
