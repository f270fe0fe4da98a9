/*
 * Lets a vertical nested-scrolling child drive the tray through the controller before the child
 * scrolls itself. While the tray sits away from getAbsolutePosition(0), pre-scroll and pre-fling
 * hand the motion to the controller. Once it is there, only vertical scroll the child leaves
 * unconsumed drags the tray, unless lockedOpen is set. The controller's
 * mostRecentNestedScrollEndedInFling flag ties the callbacks together: onStartNestedScroll clears
 * it, onNestedPreFling sets it, and onStopNestedScroll snaps only while it is clear, so the snap a
 * fling started is not overridden.
 */
package com.google.android.clockwork.home.uimodetray;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Once trayController is set, vertical nested scrolls from a child move the tray; with no
 * controller every callback falls through to FrameLayout.
 */
public class ScrollableTrayView extends FrameLayout {
  public TrayNestedScrollListener trayController;

  public ScrollableTrayView(Context context) {
    this(context, (AttributeSet) null);
  }

  public ScrollableTrayView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScrollableTrayView(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs, defStyle, 0);
  }

  public ScrollableTrayView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    setNestedScrollingEnabled(true);
  }

  public final boolean onNestedFling(View target, float velocityX, float velocityY,
      boolean consumed) {
    // With a controller set, the post-fling is never claimed, so the child's fling runs.
    return trayController != null ? false : super.onNestedFling(target, velocityX, velocityY,
        consumed);
  }

  public final boolean onNestedPreFling(View target, float velocityX, float velocityY) {
    if (trayController == null) {
      return super.onNestedPreFling(target, velocityX, velocityY);
    }
    TrayNestedScrollListener controller = trayController;

    boolean handled;
    // Away from the open position the tray takes the whole fling and the child gets none; at that
    // position the child flings its own content.
    if (controller.trayUi.getPosition() != controller.trayUi.getAbsolutePosition(0)) {
      controller.mostRecentNestedScrollEndedInFling = true;
      // Velocities are negated, like the scroll deltas below, so the tray moves opposite to the
      // sign the child reports.
      controller.snapToStablePosition(-velocityX, -velocityY);
      handled = true;
    } else {
      handled = false;
    }
    return handled;
  }

  public final void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
    if (trayController == null) {
      super.onNestedPreScroll(target, dx, dy, consumed);
      return;
    }

    float consumedY;
    TrayNestedScrollListener controller = trayController;

    if (controller.trayUi.getPosition() != controller.trayUi.getAbsolutePosition(0)) {
      // The value dragShadeBy returns is negated back into the child's frame and added to
      // consumed[1]. For dy 12 and a return of -12, consumed[1] grows by 12 and the child scrolls
      // nothing. Horizontal consumption is left untouched.
      consumedY = controller.dragShadeBy(-dx, -dy);
      consumed[1] = (int) (((float) consumed[1]) + -consumedY);
    }
  }

  public final void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
      int dyUnconsumed) {
    if (trayController == null) {
      super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
      return;
    }

    // Only vertical movement the child could not use reaches the tray here.
    if (dyUnconsumed != 0) {
      TrayNestedScrollListener controller = trayController;

      if (!controller.lockedOpen) {
        controller.dragShadeBy(-dxConsumed, -dyUnconsumed);
      }
    }
  }

  public final void onNestedScrollAccepted(View child, View target, int axes) {
    super.onNestedScrollAccepted(child, target, axes);
    TrayNestedScrollListener listener = trayController;
  }

  public final void onStopNestedScroll(View target) {
    super.onStopNestedScroll(target);
    if (trayController != null) {

      TrayNestedScrollListener controller = trayController;
      if (!controller.mostRecentNestedScrollEndedInFling) {
        controller.snapToStablePosition(0.0f, 0.0f);
      }
    }
  }

  public final boolean onStartNestedScroll(View child, View target, int axes) {
    boolean handled = false;
    // Bit 2 is View.SCROLL_AXIS_VERTICAL. Horizontal-only scrolls, and any scroll while there is
    // no controller, are declined.
    if (trayController != null && (axes & 2) != 0) {

      TrayNestedScrollListener controller = trayController;
      controller.mostRecentNestedScrollEndedInFling = false;
      handled = true;
    }
    return handled;
  }
}
