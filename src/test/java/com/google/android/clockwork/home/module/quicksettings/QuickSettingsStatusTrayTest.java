package com.google.android.clockwork.home.module.quicksettings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.activity.HomeActivity;
import com.google.android.wearable.app.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * J34 (quick settings): swiped down from the top of the launcher's round 454 px screen, the shade's
 * status tray shows the battery level, with its icon, and the date within the circle.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
    instrumentedPackages = "com.google.android.clockwork.home.starttest.j34tray")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class QuickSettingsStatusTrayTest {
  @Test
  public void swipeDownShowsBatteryAndDateWithinTheCircle() {
    Application application = RuntimeEnvironment.getApplication();
    HomeActivity home = LauncherTestSupport.startHomeActivity(application).get();
    ShadowLooper.idleMainLooper();
    layOut(home.getWindow().getDecorView());
    long down = SystemClock.uptimeMillis();
    home.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 227, 10, 0));
    for (int y = 40; y <= 400; y += 40) {
      home.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, 227, y, 0));
    }
    home.dispatchTouchEvent(MotionEvent.obtain(down, down + 440, MotionEvent.ACTION_UP, 227, 400, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    layOut(home.getWindow().getDecorView());

    assertTrue("battery", withinCircle(home.findViewById(R.id.label_battery_level)));
    assertTrue("date", withinCircle(home.findViewById(R.id.quick_settings_date)));
  }

  /** Lays the window out on the watch's 454 px screen. */
  private static void layOut(View decor) {
    decor.measure(View.MeasureSpec.makeMeasureSpec(454, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(454, View.MeasureSpec.EXACTLY));
    decor.layout(0, 0, 454, 454);
  }

  /** Whether the text shows and its line, with its start icon, lies within the round screen. */
  private static boolean withinCircle(TextView text) {
    Layout layout = text.getLayout();
    if (!text.isShown() || text.length() == 0 || layout == null) {
      return false;
    }
    int[] at = new int[2];
    text.getLocationInWindow(at);
    // A start icon is drawn at the view's padded left edge.
    float left = text.getCompoundDrawablesRelative()[0] != null ? at[0] + text.getPaddingLeft()
        : at[0] + text.getCompoundPaddingLeft() + layout.getLineLeft(0);
    float right = at[0] + text.getCompoundPaddingLeft() + layout.getLineRight(0);
    float top = at[1] + text.getTotalPaddingTop();
    float bottom = top + layout.getHeight();
    return inCircle(left, top) && inCircle(right, top) && inCircle(left, bottom)
        && inCircle(right, bottom);
  }

  private static boolean inCircle(float x, float y) {
    return Math.hypot(x - 227, y - 227) <= 227;
  }
}
