package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.clockwork.common.wearable.wearmaterial.list.FadingWearableRecyclerView;

/**
 * Watches a FadingWearableRecyclerView's adapter once: at its first change it unregisters itself
 * and marks the padding to be taken from the children again before the next frame (the pre-draw
 * listener reads pendingInitialPadding and registers a new watcher).
 */
public final class PaddingUpdateCallback extends RecyclerView.AdapterDataObserver {
    private final FadingWearableRecyclerView view;
    private final RecyclerView.Adapter adapter;

    public PaddingUpdateCallback(FadingWearableRecyclerView view) {
        this.view = view;
        this.adapter = view.getAdapter();
    }

    private void onItemsChanged() {
        adapter.unregisterAdapterDataObserver(this);
        view.pendingInitialPadding = true;
    }

    @Override
    public final void onChanged() {
        onItemsChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onItemsChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onItemsChanged();
    }
}
