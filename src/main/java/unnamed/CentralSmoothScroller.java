/*
 * Smooth scroller that moves the target item's center onto the center of the list, at a per-pixel
 * speed derived from screen density.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

final class CentralSmoothScroller extends LinearSmoothScroller {
    private final WearableLayoutManager layoutManager;

    public CentralSmoothScroller(Context context, WearableLayoutManager wearableLayoutManager) {
        super(context);
        this.layoutManager = wearableLayoutManager;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        // Gives direction only: targets above the first visible position scroll up (negative y),
        // and all others scroll down.
        if (i < this.layoutManager.firstVisiblePosition) {
            return new PointF(0.0f, -1.0f);
        }
        return new PointF(0.0f, 1.0f);
    }

    @Override
    protected final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel; for example, at 320 dpi each pixel takes 100/320 = 0.3125 ms.
        return 100.0f / displayMetrics.densityDpi;
    }

    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Ignores snapPreference and centers instead; for example, box 0..300 and view 400..500
        // give 150 - 450 = -300, moving the view up by 300 px.
        return ((boxStart + boxEnd) / 2) - ((viewStart + viewEnd) / 2);
    }
}
