// Stand-in for the wearable support library's RotaryEncoder (not served by any registry).
package android.support.wearable.input;

import android.content.Context;
import android.util.TypedValue;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/** Reads scroll events of the watch's rotating crown or bezel. */
public final class RotaryEncoder {
  private RotaryEncoder() {}

  public static boolean isFromRotaryEncoder(MotionEvent event) {
    return event.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER);
  }

  public static float getRotaryAxisValue(MotionEvent event) {
    return event.getAxisValue(MotionEvent.AXIS_SCROLL);
  }

  public static float getScaledScrollFactor(Context context) {
    return ViewConfiguration.get(context).getScaledVerticalScrollFactor();
  }
}
