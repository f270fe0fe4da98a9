/*
 * Sums rotary scroll deltas into scrollOffset, and starts over from zero when consecutive events
 * are more than 120 ms apart.
 */
package unnamed;

import android.view.MotionEvent;

public final class ScrollAccumulator {
   public float scrollOffset;
   private long lastEventTime;
   private final RotaryScrollHelper helper;

   public final void onMotionEvent(MotionEvent event) {
      // lastEventTime starts at 0, so the first event's gap is its whole event time, which
      // normally exceeds the threshold.
      long time = event.getEventTime() - this.lastEventTime;
      long eventTime = event.getEventTime();
      this.lastEventTime = eventTime;
      // A pause longer than this starts a new scroll gesture.
      long threshold = 120L;
      if (time > threshold) {
         this.scrollOffset = 0.0F;
      }

      float delta = this.helper.getScrollDelta(event);
      float scrollOffset = this.scrollOffset;
      this.scrollOffset = scrollOffset + delta;
   }

   public ScrollAccumulator(RotaryScrollHelper helper) {
      this.helper = helper;
   }
}
