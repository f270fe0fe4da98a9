/*
 * Adapter-move hook that hides the compact clock when an item moves while the clock is visible.
 */
package unnamed;

import android.view.View;
import android.widget.TextClock;

final class ClockScrollListener extends PlatformCompat {
  public ClockScrollListener(CompactClockController controller,
      TextClock clock) {
    this.controller = controller;
    this.clock = clock;
  }

  private final CompactClockController controller;
  private final TextClock clock;

  @Override
  public final void onMoved(int to, int from) {
    // CompactClockController passes the move's source position first, so to holds where the moved
    // item started; a move out of position 0 hides the clock.
    if (clock.getVisibility() == View.VISIBLE && to == 0) {
      controller.hideClock();
    }
  }
}
