/*
 * Drives the tray's motion dispatcher with synthetic rotary scroll events and checks the tray
 * state machine it controls. setUp builds a top-edge quick-settings tray whose host grants every
 * mode request, then a dispatcher for the same edge and mode. A forward scroll in watch-face mode
 * opens the tray. A backward scroll in quick-settings mode retracts a tray that was opened
 * beforehand.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rotary input opens the tray from the watch face and retracts it from the tray's mode. */
@RunWith(RobolectricTestRunner.class)
public final class TrayMotionDispatcherTest {
  private TrayStateMachine tray;
  private TrayMotionDispatcher dispatcher;

  @Before
  public void setUp() {
    Application app = RuntimeEnvironment.getApplication();
    ModeRequester grantingHost =
        new ModeRequester() {
          @Override
          public void onModeSet(DisplayMode modeName) {}

          @Override
          public boolean requestMode(DisplayMode modeName, UiModeExitListener listener) {
            // Granting every request lets open succeed; TrayStateMachineTest shows that a refusing
            // host leaves the tray retracted.
            return true;
          }
        };
    tray =
        new TrayStateMachine(
            new TrayPosition(new View(app), TrayEdge.FROM_TOP),
            grantingHost,
            null,
            1f,
            0,
            DisplayMode.MODE_QUICK_SETTINGS,
            TrayEdge.FROM_TOP,
            1f);
    // The dispatcher gets the same edge and tray mode as the tray, and reaches the tray through
    // the WearableHelper wrapper.
    dispatcher =
        new TrayMotionDispatcher(
            new WearableHelper(tray),
            () -> true,
            new View(app),
            TrayEdge.FROM_TOP,
            DisplayMode.MODE_QUICK_SETTINGS,
            new TouchTimestamp(),
            new RotaryScrollHelper(app));
  }

  /**
   * Builds a one-pointer ACTION_SCROLL event; the sign of its AXIS_SCROLL value sets the
   * direction, positive forward and negative backward, as the two tests use.
   */
  private static MotionEvent rotary(long eventTime, float scroll) {
    MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
    properties.id = 0;
    MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
    coords.setAxisValue(MotionEvent.AXIS_SCROLL, scroll);
    // Down time 0, then meta and button state 0, x and y precision 1, and device id, edge flags,
    // source and flags all 0.
    return MotionEvent.obtain(
        0L, eventTime, MotionEvent.ACTION_SCROLL, 1,
        new MotionEvent.PointerProperties[] {properties},
        new MotionEvent.PointerCoords[] {coords}, 0, 0, 1f, 1f, 0, 0, 0, 0);
  }

  @Test
  public void forwardRotaryOnWatchFaceOpensRetractedTray() {
    // dispatchTouch returns true when it consumes the event; the tray starts retracted.
    assertTrue(dispatcher.dispatchTouch(DisplayMode.MODE_WATCH_FACE, rotary(1000L, 10f)));

    assertTrue(tray.isOpen());
  }

  @Test
  public void backwardRotaryInTrayModeRetractsOpenTray() {
    // Opening without animation first puts the tray in its open state before the backward scroll.
    tray.open(false);

    assertTrue(dispatcher.dispatchTouch(DisplayMode.MODE_QUICK_SETTINGS, rotary(1000L, -10f)));

    assertFalse(tray.isOpen());
  }
}
