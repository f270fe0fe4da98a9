/*
 * Converts rotary encoder motion events into scroll distances using the device's scaled scroll
 * factor, read once at construction.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;
import android.support.wearable.input.RotaryEncoder;
import android.view.MotionEvent;

public final class RotaryScrollHelper {
   private final float scrollFactor;

   public final float getScrollDelta(MotionEvent event) {
      // The axis value is negated, so a positive rotation gives a negative delta.
      return -RotaryEncoder.getRotaryAxisValue(event) * this.scrollFactor;
   }

   public static final boolean isScrollEvent(MotionEvent event) {
      return RotaryEncoder.isFromRotaryEncoder(event) && event.getAction() == MotionEvent.ACTION_SCROLL;
   }

   public RotaryScrollHelper(Context context) {
      StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
      // The policy is relaxed only around the factor lookup and restored afterwards, so StrictMode
      // checks stay in force for the rest of the process.
      StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
      float scrollFactor = RotaryEncoder.getScaledScrollFactor(context);
      this.scrollFactor = scrollFactor;
      StrictMode.setVmPolicy(policy);
   }
}
