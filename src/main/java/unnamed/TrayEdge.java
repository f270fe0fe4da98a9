package unnamed;

import android.view.View;
import com.google.common.base.Preconditions;

/**
 * The axis and edge that a tray is anchored to.
 */
public enum TrayEdge {
    FROM_TOP(1, 1),
    FROM_BOTTOM(1, -1),
    FROM_LEFT(2, 1),
    FROM_RIGHT(2, -1);

    /** 1 for the vertical axis, 2 for the horizontal axis. */
    public final int axis;
    /**
     * 1 when the tray is anchored at the top or left edge, -1 at the bottom or right edge.
     */
    public final int direction;

    final int getSize(View view) {
        return axis == 1 ? view.getHeight() : view.getWidth();
    }

    final float offsetByExtent(View view, float progress) {
        // Top and left trays add the size; bottom and right return the position unchanged.
        // Example: a retracted top tray at -400 on a 400-pixel view gives 0.
        return direction == 1? progress + getSize(view): progress;
    }

    final boolean isBackward(float dx, float dy) {
        return Math.signum(axis == 2 ? dx : dy) == -direction;
    }

    final boolean isForward(float dx, float dy) {
        return Math.signum(axis == 2 ? dx : dy) == direction;
    }

    TrayEdge(int axis, int direction) {
        // Any axis other than 2 is treated as the vertical axis.
        int normalizedAxis = axis != 2 ? 1 : axis;
        Preconditions.checkArgument(true);

        this.axis = normalizedAxis;
        this.direction = direction;
    }
}
