package com.google.android.clockwork.home.uimodetray;

import android.view.View;

/**
 * The screen edge a tray is dragged in from: the axis of the drag (1 vertical, 2 horizontal) and
 * the sign of a movement that opens the tray (1 from the top or left edge, -1 from the bottom or
 * right edge).
 */
public enum DragDirection {
    FROM_TOP(1, 1),
    FROM_BOTTOM(1, -1),
    FROM_LEFT(2, 1),
    FROM_RIGHT(2, -1);

    public final int dragType;
    public final int signum;

    DragDirection(int dragType, int signum) {
        this.dragType = dragType;
        this.signum = signum;
    }

    /** The view's extent along the drag axis: its height for vertical drags, else its width. */
    public final int getSizeAlongDragAxis(View view) {
        return dragType == 2 ? view.getWidth() : view.getHeight();
    }

    /** True when the movement along the drag axis points the way that opens the tray. */
    public final boolean isVelocityInOpenDirection(float dx, float dy) {
        return Math.signum(dragType == 2 ? dx : dy) == signum;
    }

    /** True when the movement along the drag axis points the way that closes the tray. */
    public final boolean isVelocityInCloseDirection(float dx, float dy) {
        return Math.signum(dragType == 2 ? dx : dy) == -signum;
    }
}
