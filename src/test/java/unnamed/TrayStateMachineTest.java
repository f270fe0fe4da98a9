/*
 * Checks that a tray whose host refuses the display mode stays retracted when asked to open
 * without animation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opening the tray depends on the host granting the display mode. */
@RunWith(RobolectricTestRunner.class)
public final class TrayStateMachineTest {

  @Test
  public void openWithoutAnimationRefusedByHostLeavesTrayRetracted() {
    TrayPosition position =
        new TrayPosition(new View(RuntimeEnvironment.getApplication()), TrayEdge.FROM_TOP);
    ModeRequester refusingHost =
        new ModeRequester() {
          @Override
          public void onModeSet(DisplayMode modeName) {}

          @Override
          public boolean requestMode(DisplayMode modeName, UiModeExitListener listener) {
            // Refusing every mode request is the case under test.
            return false;
          }
        };
    TrayStateMachine tray =
        new TrayStateMachine(
            position, refusingHost, null, 1f, 0, DisplayMode.MODE_STREAM, TrayEdge.FROM_TOP, 1f);

    // open itself reports the failure by returning false.
    assertFalse(tray.open(false));

    assertFalse(tray.isOpen());
    // Besides isOpen being false, the position's state must read 1 after the refused open.
    assertEquals(1, position.state);
  }
}
