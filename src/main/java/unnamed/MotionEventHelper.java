package unnamed;

import android.content.Context;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/** Reads rotary input (the crown or bezel) from generic motion events. */
public final class MotionEventHelper {
    private MotionEventHelper() {}

    /** True for a scroll event that comes from a rotary encoder. */
    public static boolean isScrollEvent(MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_SCROLL
                && event.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER);
    }

    /** The rotation of the event: the value of its scroll axis. */
    public static float getAxisValue(MotionEvent event) {
        return event.getAxisValue(MotionEvent.AXIS_SCROLL);
    }

    /** Pixels to scroll per unit of rotation, from the display's view configuration. */
    public static float getScrollFactor(Context context) {
        return ViewConfiguration.get(context).getScaledVerticalScrollFactor();
    }
}
