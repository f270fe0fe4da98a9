/*
 * Delays a list popup's pending action while a finger is held inside it. In mode 1, a down event
 * within the showing popup's bounds schedules the popup's pending runnable 250 ms later on its
 * handler, and an up event removes it if it is still pending. The listener returns false on every
 * path, so the view still gets each event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import com.google.android.clockwork.home.oobe.OobeModule;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailSettingsActivity;

/**
 * The DispatchTouchListener list-popup mode (1) that no existing class constructs and whose type is
 * declared nowhere, with its constructor (split from it). Out of the build.
 */
public final class DispatchTouchListenerOrphans implements View.OnTouchListener {
    private final int mode;
    public final Object target;

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 1: {
                int action = motionEvent.getAction();
                int x = (int)motionEvent.getX();
                int y = (int)motionEvent.getY();
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP; any other action, such as a move,
                // changes nothing.
                if (action == 0) {
                    PopupWindow popupWindow = ((ListPopup)this.target).popupWindow;
                    // Coordinates are relative to the touched view; with a popup 300 wide, x 299
                    // passes and x 300 fails.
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
        }
        return false;
    }

    public DispatchTouchListenerOrphans(ListPopup listPopup, int n) {
        this.mode = n;
        this.target = listPopup;
    }
}
