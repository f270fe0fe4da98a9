package unnamed;

import android.view.View;

import com.google.android.clockwork.common.wearable.wearmaterial.list.FadingWearableRecyclerView;

/**
 * Re-applies a FadingWearableRecyclerView's scroll effect to its children on every scroll, layout,
 * invalidation and item animation. In mode 1 the top and bottom fifth of the list are fade bands:
 * a child whose centre lies in a band is faded by how deep into the band it sits, and the list's
 * fadeRatio becomes the share of its height the two bands take.
 */
public final class ScrollEffectsHelper {
    /** Each edge band is this fraction of the list's height. */
    private static final float EDGE_BAND_FRACTION = 0.2f;

    public final FadingWearableRecyclerView view;
    private final ScrollEffectsCallback callback;
    private final ScrollEffectsConfig config;

    public ScrollEffectsHelper(FadingWearableRecyclerView view, ScrollEffectsCallback callback, ScrollEffectsConfig config) {
        this.view = view;
        this.callback = callback;
        this.config = config;
    }

    public final void update() {
        // Before the first layout the list has no height and nothing is faded.
        int height = view.getHeight();
        if (config.mode != 1 || height <= 0) {
            return;
        }
        float band = height * EDGE_BAND_FRACTION;
        view.fadeRatio = 2 * EDGE_BAND_FRACTION;
        int count = view.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = view.getChildAt(i);
            float center = (child.getTop() + child.getBottom()) / 2.0f + child.getTranslationY();
            float distanceFromEdge = Math.min(center, height - center);
            float fraction = Math.max(0.0f, Math.min(1.0f, distanceFromEdge / band));
            callback.onChildUpdated(child, fraction);
        }
    }
}
