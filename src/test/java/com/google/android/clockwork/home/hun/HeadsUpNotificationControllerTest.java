package com.google.android.clockwork.home.hun;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.google.android.clockwork.home.module.stream.cards.SwipeHandler;
import com.google.android.clockwork.home.module.stream.cards.SwipeHandler$Swipable;
import com.google.android.clockwork.home.module.stream.icons.HunIconController;
import com.google.android.wearable.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The heads-up panel's gestures: an expanded card flung down after a short drag. */
@RunWith(RobolectricTestRunner.class)
public final class HeadsUpNotificationControllerTest {
  @Test
  public void shortDragFlungDownHidesAtFlingSpeed() {
    Context context =
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.HomeTheme);
    // This layout holds the panel with its icon stub, and the scrim.
    View root =
        LayoutInflater.from(context)
            .inflate(R.layout.w2_heads_up_notification_non_interactive_layout, null);
    HeadsUpNotificationLayout layout = root.findViewById(R.id.hun);
    // The icon stub inflates the stream's icon pair, whose large and small icon views the icon
    // controller looks up.
    ViewStub stub = layout.findViewById(R.id.icons_stub);
    LayoutInflater inflater = LayoutInflater.from(context);
    stub.setLayoutInflater(
        new LayoutInflater(context) {
          @Override
          public LayoutInflater cloneInContext(Context newContext) {
            return this;
          }

          @Override
          public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
            return inflater.inflate(R.layout.w2_stream_card_default_icons, root, attachToRoot);
          }
        });
    HunIconController icons = new HunIconController(context, stub);
    SwipeHandler$Swipable swipable =
        new SwipeHandler$Swipable() {
          @Override
          public boolean canSwipe() {
            return true;
          }

          @Override
          public View getView() {
            return layout;
          }

          @Override
          public void onSwipedAway() {}

          @Override
          public void onSwipedAwayAnimationComplete() {}

          @Override
          public boolean shouldSuppressSwipeThreshold() {
            return false;
          }
        };
    // No animation runs to its end here, so neither a card nor a logger is needed.
    HeadsUpNotificationController controller =
        new HeadsUpNotificationController(
            root, layout, null, icons, new SwipeHandler(swipable, 8, 50), null);
    controller.cardExpanded = true;
    layout.setTranslationY(controller.minTranslationY);

    // A drag down by a tenth of the way to the bottom, released at a speed that gives the rest of
    // the hide about 100 ms (the way left over the speed, times 128).
    int travel = controller.screenHeight - controller.minTranslationY;
    int drag = travel / 10;
    long dragMs = (long) (1000f * drag / (1.28f * (travel - drag)));
    long downTime = SystemClock.uptimeMillis();
    float x = 100;
    float y = controller.minTranslationY + 10;
    touch(controller, downTime, 0, MotionEvent.ACTION_DOWN, x, y);
    for (int step = 1; step <= 5; step++) {
      touch(controller, downTime, dragMs * step / 5, MotionEvent.ACTION_MOVE, x, y + drag * step / 5f);
    }
    touch(controller, downTime, dragMs, MotionEvent.ACTION_UP, x, y + drag);
    long remainingMs =
        controller.hideCardAnimator.getDuration() - controller.hideCardAnimator.getCurrentPlayTime();
    assertTrue("remaining " + remainingMs, remainingMs > 0 && remainingMs < 250);
  }

  private static void touch(
      HeadsUpNotificationController controller, long downTime, long ms, int action, float x, float y) {
    MotionEvent event = MotionEvent.obtain(downTime, downTime + ms, action, x, y, 0);
    controller.touchListener.onTouch(controller.view, event);
    event.recycle();
  }
}
