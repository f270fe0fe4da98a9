/*
 * Checks that DrawableGroup.reset() stops a registered AnimatedVectorDrawable that reports itself
 * as running.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import android.graphics.drawable.AnimatedVectorDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Resetting a drawable group. */
@RunWith(RobolectricTestRunner.class)
public final class DrawableGroupTest {

  @Test
  public void resetStopsRunningAnimators() {
    // The anonymous drawable can change this one-element flag: isRunning reads it and stop()
    // clears it.
    boolean[] running = {true};
    AnimatedVectorDrawable drawable =
        new AnimatedVectorDrawable() {
          @Override
          public boolean isRunning() {
            return running[0];
          }

          @Override
          public void stop() {
            running[0] = false;
          }
        };
    // The lambda given to the group does nothing, and the drawable is registered with an empty
    // TextStyleMessage.
    DrawableGroup group = new DrawableGroup("group", code -> {});
    group.register(drawable, new TextStyleMessage());

    group.reset();

    // The flag is cleared only if reset() called stop() on the running drawable.
    assertFalse(running[0]);
  }
}
