/*
 * One OnTouchListener shared by several owners: each constructor stores a target and a mode, and
 * onTouch casts the target according to the mode. A mode paired with the wrong target type
 * therefore throws ClassCastException on the first touch it handles.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class DispatchTouchListener
implements View.OnTouchListener {
    private final int mode;
    public final Object target;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // 6 always consumes the event and mode 4 returns the controller's result.
        // The rest return false, so the view's own touch handling still runs. (Mode 5, the OOBE
        // tutorial's fade on touch, is TutorialWatchFaceTouchFade; the retail settings screen's
        // mode 8 is RetailSettingsTouchListener; the sysui media activity's mode 7 is
        // MediaControlsTouchListener.)
        switch (this.mode) {
            case 6: {
                ((FiveFingerTouchDetector)this.target).onTouchEvent(motionEvent);
                return true;
            }
            case 4: {
                return ((GestureController)this.target).onTouchEvent(motionEvent);
            }
            // Mode 3 is AmbientScroller's down view: an up or cancel ends the down scroll, and
            // startOrCancel cancels the animator unless scrollingUp is still set.
            case 3: {
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    AmbientScroller ambientScroller = (AmbientScroller)this.target;
                    ambientScroller.scrollingDown = false;
                    ambientScroller.startOrCancel();
                }
                return false;
            }
            // Mode 2 mirrors this for the up view, clearing scrollingUp.
            case 2: {
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    AmbientScroller ambientScroller = (AmbientScroller)this.target;
                    ambientScroller.scrollingUp = false;
                    ambientScroller.startOrCancel();
                }
                return false;
            }
            // Mode 0 reacts to every action, not just a press, by disarming rotary haptics until
            // the next rotary scroll event re-arms them.
            case 0: {
                ((RotaryHapticFeedback)this.target).disable();
                return false;
            }
        }
        // Any other mode leaves the event unconsumed.
        return false;
    }

    /**
     * Constructors only record mode and target; nothing checks that the pair fits a case in
     * onTouch.
     */
    public DispatchTouchListener(FiveFingerTouchDetector fiveFingerTouchDetector, int n) {
        this.mode = n;
        this.target = fiveFingerTouchDetector;
    }

    public DispatchTouchListener(RotaryHapticFeedback rotaryHapticFeedback, int n) {
        this.mode = n;
        this.target = rotaryHapticFeedback;
    }

    public DispatchTouchListener(AmbientScroller ambientScroller, int n) {
        this.mode = n;
        this.target = ambientScroller;
    }

    public DispatchTouchListener(GestureController gestureController, int n) {
        this.mode = n;
        this.target = gestureController;
    }

}
