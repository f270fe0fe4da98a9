package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Re-applies a scroll effect to the children of a card each time the view that scrolls it moves.
 * With transform mode 1 the top and bottom fifth of the scrolling view are fade bands: a child
 * whose centre lies in a band is faded by how deep into the band it sits.
 */
public final class ScrollHelper implements ScrollTracker {
    /** Each edge band is this fraction of the scrolling view's height. */
    private static final float EDGE_BAND_FRACTION = 0.2f;

    public final ViewGroup content;
    private final ScrollTransform transform;
    private final ScrollOffset offset;

    public ScrollHelper(ViewGroup content, ScrollTransform transform, ScrollOffset offset) {
        this.content = content;
        this.transform = transform;
        this.offset = offset;
    }

    @Override
    public final void onScroll() {
        if (transform.mode != 1 || !(content.getParent() instanceof View)) {
            return;
        }
        View scroller = (View) content.getParent();
        // Before the first layout the scrolling view has no height and nothing is faded.
        int height = scroller.getHeight() - 2 * offset.pixels;
        if (height <= 0) {
            return;
        }
        float band = height * EDGE_BAND_FRACTION;
        // Child positions in the scrolling view's frame: the card's own top less the scrolled amount.
        float top = content.getTop() - scroller.getScrollY() - offset.pixels;
        int count = content.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = content.getChildAt(i);
            float center = top + (child.getTop() + child.getBottom()) / 2.0f;
            float distanceFromEdge = Math.min(center, height - center);
            child.setAlpha(Math.max(0.0f, Math.min(1.0f, distanceFromEdge / band)));
        }
    }
}
