/*
 * Holds one TileAdapter row: the view, its adapter, and the tile bound to it.
 */
package unnamed;

import android.view.View;
import android.support.v7.widget.RecyclerView;

public final class TileViewHolder extends RecyclerView.ViewHolder {

    public final TileAdapter adapter;
    /**
     * Set by TileAdapter.onBindViewHolder and null until the first bind.
     */
    public SysUiStateHolder tile;
    public static final int VIEW_TYPE_TILE = 0;

    public TileViewHolder(final TileAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        // The whole row takes clicks.
        view.setOnClickListener(new TileRowClickListener(this));
    }
}
