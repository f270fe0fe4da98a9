package unnamed;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

/**
 * Item animator of a FadingWearableRecyclerView: the default animations, after each of which the
 * scroll effect is applied again, so an item that moved ends with the alpha of its new place.
 */
public final class FadingItemAnimator extends DefaultItemAnimator {
    private final ScrollEffectsHelper helper;

    public FadingItemAnimator(ScrollEffectsHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onAnimationFinished(RecyclerView.ViewHolder viewHolder) {
        super.onAnimationFinished(viewHolder);
        helper.update();
    }
}
