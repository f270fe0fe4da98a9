/*
 * Acts as a nested scrolling parent that hands vertical touch scrolls from descendants to a
 * TrayStateMachine, and behaves as a plain FrameLayout when none is set. onStartNestedScroll
 * accepts the gesture and clears the controller's interactive flag. Pre-scroll lets the controller
 * take movement while the tray's target position is non-zero, and post-scroll passes it the
 * leftover vertical distance. A fling settles the tray; if no fling happened, stopping the scroll
 * settles it with zero velocity.
 */
package com.google.android.clockwork.sysui.common.uimodetray;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.NestedScrollingParent3;

import unnamed.TrayStateMachine;

public class ScrollableTrayView extends FrameLayout implements NestedScrollingParent3 {
    public TrayStateMachine scrollController;

    public ScrollableTrayView(Context context) {
        this(context, null, 0, 0);
    }

    @Override
    public final void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        TrayStateMachine controller = scrollController;
        if (controller != null) {
            if (controller.position.getTargetPosition() != 0.0f) {
                consumed[1] = (int) (consumed[1] + -controller.dragBy(-dx, -dy));
            }
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed);
        }
    }

    @Override
    public final void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        TrayStateMachine controller = scrollController;
        if (controller != null) {
            int[] consumed = new int[2];
            controller.onNestedPreScroll(dxConsumed, dyUnconsumed, consumed);
        } else {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }
    }

    @Override
    public final void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        TrayStateMachine controller = scrollController;
        if (controller != null) {
            controller.onNestedPreScroll(dxConsumed, dyUnconsumed, consumed);
        } else {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }
    }

    @Override
    public final void onStopNestedScroll(View target, int type) {
        super.onStopNestedScroll(target);
        TrayStateMachine c = this.scrollController;
        if (c != null && !c.interactive) {
            c.settle(0.0f, 0.0f);
        }
    }

    @Override
    public final boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        if (scrollController != null) {
            return false;
        }
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @Override
    public final boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        TrayStateMachine controller = scrollController;
        if (controller != null) {
            if (controller.position.getTargetPosition() != 0.0f) {
                controller.interactive = true;
                controller.settle(-velocityX, -velocityY);
                return true;
            }
            return false;
        }
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    public ScrollableTrayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public ScrollableTrayView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ScrollableTrayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Without this the view would not take part in nested scrolling with its ancestors.
        setNestedScrollingEnabled(true);
    }

    @Override
    public final void onNestedScrollAccepted(View child, View target, int axes, int type) {
        super.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public final boolean onStartNestedScroll(View target, View child, int axes, int type) {
        TrayStateMachine controller = scrollController;
        // Only vertical scrolls from touch input are handled by the tray.
        if (controller != null && type == 0 && (axes & 2) != 0) {
            // Reset for each new gesture so onStopNestedScroll can tell whether a fling already
            // settled the tray.
            controller.interactive = false;
            return true;
        }
        return false;
    }
}
