package com.google.android.clockwork.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import unnamed.LayoutChangeHandler;

/**
 * A FrameLayout that captures a touch gesture once it moves beyond the touch slop.
 *
 * <p>While a drag is captured, all touch events, starting with a synthesized down event, are
 * offset by ({@link #offsetX}, {@link #offsetY}) and passed to the {@link #dragTarget}.
 */
public class DragCapturingFrameLayout extends FrameLayout {
    public int offsetX;
    public int offsetY;
    public boolean dragEnabled = true;
    public View dragTarget;
    /**
     * Every constructor registers this listener through initTouchSlop.
     */
    public final OnLayoutChangeListener layoutChangeListener = new LayoutChangeHandler(this, 9);
    /**
     * Squared so the drag distance can be compared without a square root. With a slop of 8 px the
     * limit is 64: a move of (5, 6) gives 61 and does not start a drag, while (6, 6) gives 72 and
     * does.
     */
    private int touchSlopSquared;
    private float downX;
    private float downY;
    private boolean dragging;
    /**
     * Ensures the first event forwarded in a drag reaches the target as ACTION_DOWN, so the target
     * sees a full gesture.
     */
    private boolean downDispatched;

    public DragCapturingFrameLayout(Context context) {
        super(context);
        initTouchSlop();
    }

    public DragCapturingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public DragCapturingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop();
    }

    public DragCapturingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTouchSlop();
    }

    /**
     * Intercepts the gesture once it has moved beyond the touch slop.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the drag state is not updated either.
        if (!dragEnabled) {
            return false;
        }
        updateDragState(ev);
        // Once this returns true, the rest of the gesture comes to onTouchEvent.
        return dragging;
    }

    /**
     * While dragging, passes the touch events down to the drag target.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (!dragEnabled) {
            return super.onTouchEvent(ev);
        }
        updateDragState(ev);
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        // With no target, the captured drag is reported as not handled.
        if (dragTarget == null) {
            return false;
        }
        if (!downDispatched) {
            // Rewrites the event in place. The first captured event, usually the move that crossed
            // the slop, becomes a DOWN for the target.
            ev.setAction(MotionEvent.ACTION_DOWN);
            downDispatched = true;
        }
        // Shifts the event's own coordinates in place before handing it to the target.
        ev.offsetLocation(offsetX, offsetY);
        return dragTarget.dispatchTouchEvent(ev);
    }

    /**
     * Resets state on a new touch and starts dragging once the touch slop is exceeded.
     */
    private void updateDragState(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            dragging = false;
            downDispatched = false;
            downX = ev.getX();
            downY = ev.getY();
        } else if ((ev.getAction() == MotionEvent.ACTION_MOVE) && !dragging) {
            float deltaX = ev.getX() - downX;
            float deltaY = ev.getY() - downY;
            // The >= means a move of exactly the slop distance already starts the drag.
            if (deltaX * deltaX + deltaY * deltaY >= touchSlopSquared) {
                dragging = true;
            }
        }
    }

    private void initTouchSlop() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        int touchSlop = configuration.getScaledTouchSlop();
        touchSlopSquared = touchSlop * touchSlop;
        addOnLayoutChangeListener(layoutChangeListener);
    }
}
