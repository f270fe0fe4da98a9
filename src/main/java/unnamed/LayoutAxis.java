package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Measures views along one axis of a list: the picker and the centering helpers use it so the same
 * code serves vertical and horizontal lists.
 */
public abstract class LayoutAxis {
    /** The view's extent along the axis. */
    public abstract int getSize(View view);

    /** The view's center along the axis, in its parent's coordinates. */
    public abstract int getCenter(View view);

    /** The view's translation along the axis. */
    public abstract float getTranslation(View view);

    /** Whether the view's start edge sits on its parent's start edge. */
    public abstract boolean isAtStart(View view);

    /**
     * Whether the list's children together reach across the whole list, so the list scrolls and
     * its middle is the line items are centered on.
     */
    public final boolean isCentered(ViewGroup list) {
        int count = list.getChildCount();
        if (count == 0) {
            return false;
        }
        int minStart = Integer.MAX_VALUE;
        int maxEnd = Integer.MIN_VALUE;
        for (int i = 0; i < count; i++) {
            View child = list.getChildAt(i);
            int half = getSize(child) / 2;
            minStart = Math.min(minStart, getCenter(child) - half);
            maxEnd = Math.max(maxEnd, getCenter(child) + half);
        }
        return maxEnd - minStart >= getSize(list);
    }
}
