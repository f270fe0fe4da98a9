package unnamed;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.EdgeEffect;

import com.google.android.clockwork.common.wearable.wearmaterial.list.FadingWearableRecyclerView;

/**
 * Edge effects of a FadingWearableRecyclerView: the list's edges already fade, so the overscroll
 * glow is drawn in a fully transparent colour and only its pull is kept.
 */
public final class FadingEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
    private final FadingWearableRecyclerView view;

    public FadingEdgeEffectFactory(FadingWearableRecyclerView view) {
        this.view = view;
    }

    @Override
    protected final EdgeEffect createEdgeEffect(RecyclerView recyclerView, int direction) {
        EdgeEffect edgeEffect = new EdgeEffect(view.getContext());
        edgeEffect.setColor(Color.TRANSPARENT);
        return edgeEffect;
    }
}
