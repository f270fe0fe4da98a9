/*
 * Lets the user drag a CoordinatorLayout child vertically and then fling it. On a down,
 * onInterceptTouchEvent decides whether a drag may start and records the pointer id, the start Y
 * and a VelocityTracker. It then takes over later moves once they pass the touch slop, or takes
 * over a down that catches a running fling. onTouchEvent turns each move into a scroll call. On up
 * it flings the shared scroller between minus the scroll range and zero, and FlingRunnable steps
 * that fling once per animation frame. Up and cancel clear the pointer, the drag flag and the
 * tracker.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class AppBarFlingBehavior extends BaseViewBehavior {
    /**
     * A value of -1 means no pointer is tracked; a down resets it and so do up and cancel, and the
     * intercept path returns false while it is -1.
     */
    private int activePointerId = -1;
    /**
     * Package-private so FlingRunnable can read the fling position each frame through its owner;
     * it is created lazily on the first up that has a tracker.
     */
    OverScroller scroller;
    private Runnable flingRunnable;
    private VelocityTracker velocityTracker;
    private int lastMotionY;
    /**
     * Stays -1 until the first intercept call, which reads it once from ViewConfiguration for the
     * parent's context.
     */
    private int touchSlop = -1;
    private boolean isBeingDragged;

    public AppBarFlingBehavior() {
    }

    public AppBarFlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getScrollRange(View view) {
        throw null;
    }

    public boolean canDragView(View view) {
        throw null;
    }

    public void scroll(CoordinatorLayout layout, View header, int dy, int maxY) {
        throw null;
    }

    public void onFlingFinished(View layout) {
        throw null;
    }

    public void onDragStarted(View view) {
        throw null;
    }

    public void onDragProgress() {
        throw null;
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        // The slop depends on display density, so it needs a Context and cannot be set in the
        // constructor.
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // While dragging, a move is intercepted only past the slop; for example, with slop 8 and
        // last Y 100, a move to 109 gives a diff of 9, so the event is intercepted and 109 is
        // stored, while a move to 108 is not.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && this.isBeingDragged) {
            if (this.activePointerId == -1) {
                return false;
            }

            int pointerIndex = ev.findPointerIndex(this.activePointerId);
            if (pointerIndex == -1) {
                return false;
            }

            int y = (int) ev.getY(pointerIndex);
            int yDiff = Math.abs(y - this.lastMotionY);
            if (yDiff > this.touchSlop) {
                this.lastMotionY = y;
                return true;
            }
        }

        // Action 0 is a down. It clears the old pointer, so a drag starts only if the view can be
        // dragged and the touch lands inside the child.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.activePointerId = -1;
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            boolean canDrag = this.canDragView(child) && parent.isPointInChildBounds(child, x, y);
            this.isBeingDragged = canDrag;
            if (canDrag) {
                this.lastMotionY = y;
                this.activePointerId = ev.getPointerId(0);
                // The tracker is reused for the rest of the gesture and is recycled and cleared on
                // up or cancel in onTouchEvent.
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }

                // A running fling is stopped and the gesture is taken over
                if (this.scroller != null && !this.scroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        // This feeds every event that reaches it, the down included, so the velocity at up covers
        // the whole gesture; a move that triggers interception returns earlier and is not added
        // here.
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(ev);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, View view, MotionEvent ev) {
        boolean handled = false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int activePointerIndex = ev.findPointerIndex(this.activePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }

                int y = (int) ev.getY(activePointerIndex);
                // dy is positive when the finger moves up, and scroll receives its negation; for
                // example, last Y 200 and new Y 180 give dy 20, so scroll gets -20 with a max of
                // 0.
                int dy = this.lastMotionY - y;
                this.lastMotionY = y;
                this.onDragStarted(view);
                this.onDragProgress();
                this.scroll(parent, view, -dy, 0);
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(ev);
                    // A unit of 1000 makes getYVelocity report pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float yvel = this.velocityTracker.getYVelocity(this.activePointerId);
                    // The fling starts at 0 and is bounded to Y between -range and 0; for example,
                    // a scroll range of 300 keeps the fling within -300 to 0.
                    int min = -this.getScrollRange(view);
                    // Removing the old runnable first stops two runnables from stepping the same
                    // scroller at once.
                    if (this.flingRunnable != null) {
                        view.removeCallbacks(this.flingRunnable);
                        this.flingRunnable = null;
                    }
                    if (this.scroller == null) {
                        this.scroller = new OverScroller(view.getContext());
                    }
                    this.scroller.fling(0, 0, 0,
                            Math.round(yvel),
                            0, 0,
                            min, 0);
                    // A true result means the fling still has steps to run; if it is already done,
                    // the finish hook runs at once without posting anything.
                    if (this.scroller.computeScrollOffset()) {
                        this.flingRunnable = new FlingRunnable(this, parent, view);
                        ViewCompat.postOnAnimation(view, this.flingRunnable);
                    } else {
                        this.onFlingFinished(view);
                    }
                    handled = true;
                }
                // Falls through to reset the drag state
            }

            case MotionEvent.ACTION_CANCEL: {
                this.isBeingDragged = false;
                this.activePointerId = -1;

                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            }

            // When a pointer lifts, tracking moves to index 1 if index 0 lifted and to index 0
            // otherwise; adding 0.5 rounds the new Y to the nearest pixel.
            case MotionEvent.ACTION_POINTER_UP: {
                int actionIndex = ev.getActionIndex();
                int newPointerIndex = actionIndex == 0 ? 1 : 0;
                this.activePointerId = ev.getPointerId(newPointerIndex);
                this.lastMotionY = (int)(ev.getY(newPointerIndex) + 0.5F);
                break;
            }
        }

        // After up or cancel the tracker has already been recycled and set to null, so those
        // events are not added.
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(ev);
        }
        // Returns true while a drag is active, or after an up that set up a fling, even though the
        // drag flag has just been cleared.
        return this.isBeingDragged || handled;
    }
}
