package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.clockwork.sysui.mainui.retail.splash.RetailSettingsActivity;

/**
 * Routes touch events for one of several owners; the mode passed at construction picks the branch
 * and must match the type of the target, or the cast throws ClassCastException.
 */
public final class DispatchTouchListener
implements View.OnTouchListener {
    private final int mode;
    public final Object target;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Default, 7 and 6 always consume the event and mode 4 returns the controller's result.
        // The rest return false, so the view's own touch handling still runs. (Mode 5, the OOBE
        // tutorial's fade on touch, is TutorialWatchFaceTouchFade.)
        switch (this.mode) {
            // Any mode not listed below, including 8 and up, goes to RetailSettingsActivity.
            default: {
                ((RetailSettingsActivity)this.target).settingsController.onTouchEvent(motionEvent);
                return true;
            }
            case 7: {
                ((MediaControlsHost)this.target).longPressHelper.onTouchEvent(motionEvent);
                return true;
            }
            case 6: {
                ((FiveFingerTouchDetector)this.target).onTouchEvent(motionEvent);
                return true;
            }
            case 4: {
                return ((GestureController)this.target).onTouchEvent(motionEvent);
            }
            case 3: {
                // Action 3 is cancel and 1 is up. Only these clear the downward flag;
                // startOrCancel stops the animator once neither direction is set.
                if (motionEvent.getAction() == 3 || motionEvent.getAction() == 1) {
                    AmbientScroller ambientScroller = (AmbientScroller)this.target;
                    ambientScroller.scrollingDown = false;
                    ambientScroller.startOrCancel();
                }
                return false;
            }
            case 2: {
                // Same as mode 3, but for the upward flag.
                if (motionEvent.getAction() == 3 || motionEvent.getAction() == 1) {
                    AmbientScroller ambientScroller = (AmbientScroller)this.target;
                    ambientScroller.scrollingUp = false;
                    ambientScroller.startOrCancel();
                }
                return false;
            }
            case 1: {
                int action = motionEvent.getAction();
                int x = (int)motionEvent.getX();
                int y = (int)motionEvent.getY();
                // A press inside the showing popup (0 <= x < width, 0 <= y < height) schedules
                // pendingRunnable after 250 ms. Releasing earlier removes it, so it runs only on a
                // hold of at least 250 ms.
                if (action == 0) {
                    PopupWindow popupWindow = ((ListPopup)this.target).popupWindow;
                    if (popupWindow != null && popupWindow.isShowing() && x >= 0 && x < ((ListPopup)this.target).popupWindow.getWidth() && y >= 0 && y < ((ListPopup)this.target).popupWindow.getHeight()) {
                        ListPopup listPopup = (ListPopup)this.target;
                        listPopup.handler.postDelayed(listPopup.pendingRunnable, 250L);
                    }
                } else if (action == 1) {
                    ListPopup listPopup = (ListPopup)this.target;
                    listPopup.handler.removeCallbacks(listPopup.pendingRunnable);
                }
                return false;
            }
            case 0: {
                ((RotaryHapticFeedback)this.target).disable();
                return false;
            }
        }
    }

    public DispatchTouchListener(RetailSettingsActivity retailSettingsActivity, int n) {
        this.mode = n;
        this.target = retailSettingsActivity;
    }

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

    public DispatchTouchListener(MediaControlsHost mediaControlsHost, int n) {
        this.mode = n;
        this.target = mediaControlsHost;
    }

    public DispatchTouchListener(ListPopup listPopup, int n) {
        this.mode = n;
        this.target = listPopup;
    }
}
