/*
 * Turns rotary scroll input (AXIS_SCROLL) into opening and retracting the tray. On the watch face,
 * forward scrolls build up in one accumulator and open the tray. In the tray's own mode, scrolls
 * go to the content view unless scrolling is enabled and the scroll is backward; in that case a
 * second accumulator retracts the tray. The shared TouchTimestamp records the retract time, so the
 * watch face branch ignores scrolls for 500 ms afterwards. lastEventTime keeps a retract at least
 * 300 ms behind the last handled event.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

public final class TrayMotionDispatcher implements TouchEventHandler {

    private final WearableHelper trayState;
    private final ScrollGate scrollGate;
    private final View view;
    private final TrayEdge axis;
    private final DisplayMode mode;
    private final TouchTimestamp touchTimestamp;
    private final ScrollAccumulator velocityTracker;
    private final ScrollAccumulator secondaryTracker;
    private long lastEventTime;

    public TrayMotionDispatcher(WearableHelper trayState, ScrollGate isScrollEnabled, View view, TrayEdge axis, DisplayMode mode, TouchTimestamp touchTimestamp, RotaryScrollHelper rotaryScrollHelper) {
        this.trayState = trayState;
        this.scrollGate = isScrollEnabled;
        this.view = view;
        this.axis = axis;
        this.mode = mode;
        this.touchTimestamp = touchTimestamp;
        this.velocityTracker = new ScrollAccumulator(rotaryScrollHelper);
        this.secondaryTracker = new ScrollAccumulator(rotaryScrollHelper);
    }

    @Override
    public final boolean dispatchTouch(DisplayMode mode, MotionEvent motion) {
        // Nothing is handled while the state animator runs, so input cannot break into an open or
        // retract animation.
        if (((TrayStateMachine)trayState.secondary).isAnimating()) {
            return false;
        }

        if (mode == DisplayMode.MODE_WATCH_FACE) {
            if (!axis.isForward(0.0f, motion.getAxisValue(MotionEvent.AXIS_SCROLL))) {
                return false;
            }
            velocityTracker.onMotionEvent(motion);
            // An accumulated offset under 48 in either direction is not yet enough to act on.
            if (Math.abs(velocityTracker.scrollOffset) < 48) {
                return false;
            }
            TouchTimestamp touch = this.touchTimestamp;
            long timestamp = touch.timestamp;
            long eventTime = motion.getEventTime();
            // Example: a retract at 1400 ms blocks opening until after 1900 ms.
            if (eventTime <= timestamp + 500) {
                return false;
            }
            this.trayState.openIfClosed(true);
            lastEventTime = motion.getEventTime();
            return true;
        } else {
            if (mode == this.mode) {
                secondaryTracker.onMotionEvent(motion);
                // A forward scroll, or any scroll while the gate is closed, belongs to the content
                // view and also moves lastEventTime forward.
                if (!scrollGate.isScrollEnabled() ||
                        !axis.isBackward(0.0f, motion.getAxisValue(MotionEvent.AXIS_SCROLL))) {
                    lastEventTime = motion.getEventTime();
                    View view = this.view;
                    if (view instanceof RecyclerView) {
                        if (view.isFocused()) {
                            return true;
                        }

                        if (this.view.findFocus() != null) {
                            return true;
                        }

                        if (this.view.requestFocus()) {
                            return true;
                        }
                    }
                    return this.view.onGenericMotionEvent(motion);
                }
                if (Math.abs(secondaryTracker.scrollOffset) < 48) {
                    return false;
                }
                // Example: content scrolled at 1000 ms, so a backward scroll at 1200 ms is
                // ignored, but one at 1400 ms may retract.
                if (motion.getEventTime() - lastEventTime <= 300) {
                    return false;
                }
                this.touchTimestamp.timestamp = motion.getEventTime();
                this.trayState.retractIfOpen(true);
                this.lastEventTime = motion.getEventTime();
                return true;
            }
        }

        return false;
    }
}
