package unnamed;

import android.view.View;

import com.google.android.clockwork.common.wearable.wearmaterial.list.FadingWearableRecyclerView;

/**
 * Applies the scroll effect of a FadingWearableRecyclerView to one child: the child's alpha
 * follows how far inside the list's edge bands it sits.
 */
public final class ScrollEffectsCallback {
    public final FadingWearableRecyclerView view;

    public ScrollEffectsCallback(FadingWearableRecyclerView view) {
        this.view = view;
    }

    /** visibleFraction runs from 0 (at the list's edge) to 1 (outside the edge bands). */
    public final void onChildUpdated(View child, float visibleFraction) {
        child.setAlpha(visibleFraction);
    }
}
