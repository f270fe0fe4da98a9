/*
 * Builds the card layout directly, gives it a no-op click listener, dispatches an ACTION_DOWN at
 * (5, 5), and expects the event consumed and the layout pressed.
 */
package com.google.android.clockwork.home.view;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The card layout of the compact stream: touches with no touch filter set. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class InterceptingConstraintLayoutTest {
  @Test
  public void touchWithoutTouchFilterPressesTheClickableLayout() {
    Application application = RuntimeEnvironment.getApplication();
    InterceptingConstraintLayout layout = new InterceptingConstraintLayout(application);
    // Setting a click listener makes the view clickable, which is what lets it take the down event
    // and enter the pressed state.
    layout.setOnClickListener(view -> {});

    // The down time and event time are both the current uptime.
    long now = SystemClock.uptimeMillis();
    assertTrue(layout.dispatchTouchEvent(
        MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0)));
    assertTrue(layout.isPressed());
  }
}
