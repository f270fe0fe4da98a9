/*
 * Watches touches on one view, and once a drag leaves the view's bounds plus the touch slop,
 * switches into a forwarding mode. In that mode each later event is moved into the popup list's
 * coordinates and handed to the list. A down event posts a tap runnable and a long-press runnable;
 * up, cancel or leaving the bounds removes them. Forwarding ends, and the popup is dismissed, when
 * the list stops consuming events or the gesture finishes. Detaching the view clears the
 * forwarding flag and the tracked pointer.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class TouchForwarder implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public boolean forwarding;
    public final View view;
    private Runnable pendingTap;
    private Runnable pendingLongPress;
    /**
     * Pointer id from the last down event, and -1 after detach; move checks and forwarded events
     * follow only this pointer.
     */
    private int activePointer;
    private final float touchSlop;
    private final int tapTimeout;
    private final int longPressTimeout;
    /**
     * Reused for both screen-location lookups so no array is allocated per event; each result is
     * applied before the next call overwrites it.
     */
    private final int[] locationBuffer = new int[2];

    public abstract ListPopup getPopup();

    public TouchForwarder(View view) {
        this.view = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint of the two timeouts: a tap timeout of 100 ms and a long-press timeout of 500 ms
        // give 300 ms.
        longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    public boolean onForwarding() {
        throw null;
    }

    /**
     * Returns true whether or not a popup was showing, so the negation of it in onTouch is always
     * false.
     */
    protected boolean dismissPopupIfShown() {
        ListPopup popup = this.getPopup(); // 获取弹窗
        if (popup != null && popup.isShowing()) { // 弹窗不是null ， 显示中
            popup.dismiss();
        }

        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Clears forwarding and the pointer, so the next touch after reattaching starts in the
        // non-forwarding branch.
        this.forwarding = false;
        this.activePointer = -1;
        Runnable pendingTap = this.pendingTap;
        if (pendingTap != null) {
            this.view.removeCallbacks(pendingTap);
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean forwarding;
        // Keeps the state at entry; the return value uses it so that the event ending forwarding
        // is still reported as handled.
        boolean forwarding2 = this.forwarding;
        if (forwarding2) {
            // 转发中：把事件换算到弹窗列表的坐标系后交给列表处理
            boolean forwarded = false;
            ListPopup popup = this.getPopup();
            if (popup != null && popup.isShowing()) {
                View listView = popup.getListView();
                if (listView != null) {
                    // The list must be a DropDownList; any other view type makes this cast throw.
                    DropDownList dropDownList = (DropDownList) listView;
                    if (dropDownList.isShown()) {
                        View view2 = this.view;
                        // Copies the event without history so offsetting leaves the caller's event
                        // untouched; the copy is recycled after use.
                        MotionEvent motionEvent2 = MotionEvent.obtainNoHistory(motionEvent);
                        int[] location = this.locationBuffer;
                        view2.getLocationOnScreen(location);
                        // Adds the view's screen position, then subtracts the list's, turning
                        // view-local into list-local coordinates. Example: view at (100, 200),
                        // list at (50, 400), touch at (10, 10) becomes (60, -190).
                        motionEvent2.offsetLocation((float) location[0], (float) location[1]);
                        location = this.locationBuffer;
                        listView.getLocationOnScreen(location);
                        motionEvent2.offsetLocation((float) (-location[0]), (float) (-location[1]));
                        boolean consumed = dropDownList.onForwardedEvent(motionEvent2, this.activePointer);
                        motionEvent2.recycle();
                        int n = motionEvent.getActionMasked();
                        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL, so forwarding continues
                        // only while the list consumes events of an unfinished gesture.
                        forwarded = consumed && (n != 1 && n != 3);
                    }
                }
            }
            // When forwarded is false the popup is dismissed and forwarding ends; short-circuiting
            // skips the dismissal while the list still consumes.
            forwarding = forwarded || !dismissPopupIfShown();
        } else {
            view = this.view;
            // A disabled view never starts forwarding.
            if (!view.isEnabled()) {
                forwarding = false;
            } else {
                switch (motionEvent.getActionMasked()) {
                    case 0: {
                        // Down (action 0): track the first pointer and post both delayed
                        // runnables; the runnables are created once and reused on later gestures.
                        this.activePointer = motionEvent.getPointerId(0);
                        if (this.pendingTap == null) {
                            this.pendingTap = new TaskRunnable2(this, 14);
                        }
                        view.postDelayed(this.pendingTap, (long) this.tapTimeout);
                        if (this.pendingLongPress == null) {
                            this.pendingLongPress = new TaskRunnable2(this, 15);
                        }
                        view.postDelayed(this.pendingLongPress, (long) this.longPressTimeout);
                        forwarding = false;
                        break;
                    }
                    case 3:
                    case 1: {
                        // Up or cancel ends the gesture before forwarding began, so the pending
                        // runnables are dropped.
                        this.cancelPendingCallbacks();
                        forwarding = false;
                        break;
                    }
                    case 2: {
                        // Move (action 2): a negative index means the tracked pointer is absent
                        // from this event, so nothing changes.
                        int n = motionEvent.findPointerIndex(this.activePointer);
                        if (n >= 0) {
                            float f = motionEvent.getX(n);
                            float y = motionEvent.getY(n);
                            float f2 = this.touchSlop;
                            // Counts as leaving only beyond the slop: with width 200 and slop 16,
                            // x = 215 is still inside, while x = 216 or x = -17 is outside.
                            if (f < -f2 || y < -f2 || f >= (float) (view.getRight() - view.getLeft()) + f2 || y >= (float) (view.getBottom() - view.getTop()) + f2) {
                                this.cancelPendingCallbacks();
                                // Stops the parent from intercepting the rest of the gesture; the
                                // result of onForwarding becomes the new forwarding state.
                                view.getParent().requestDisallowInterceptTouchEvent(true);
                                forwarding = this.onForwarding();
                                break;
                            }
                        }
                        forwarding = false;
                        break;
                    }
                    default:
                        forwarding = false;
                        break;
                }
            }
            if (forwarding) {
                long l = SystemClock.uptimeMillis();
                // Sends the view a synthetic cancel (action 3) at the current time, so it drops
                // its own press handling once the gesture moves to the popup.
                motionEvent = MotionEvent.obtain(l, l, 3, 0.0f, 0.0f, 0);
                this.view.onTouchEvent(motionEvent);
                motionEvent.recycle();
            }
        }
        this.forwarding = forwarding;
        // Reports the event as consumed if forwarding was active on entry or is active now.
        return forwarding || forwarding2;
    }

    public final void cancelPendingCallbacks() {
        // Null checks let this run before any down event has created the runnables.
        Runnable runnable = this.pendingLongPress;
        if (runnable != null) {
            this.view.removeCallbacks(runnable); // 移除pendingLongPress
        }

        if ((runnable = this.pendingTap) != null) {
            this.view.removeCallbacks(runnable); // 移除pendingTap
        }
    }
}
