/*
 * ViewHolder over the view of the binding's ViewContext tag, carrying the bound card that
 * RenderingItemDecoration reads; a null card means no decoration.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public final class RenderedViewHolder extends RecyclerView.ViewHolder {
    public final TaggedLogger2 binding;
    public IndexedCard renderedItem;

    public RenderedViewHolder(TaggedLogger2 taggedLogger2) {
        super(((ViewContext) taggedLogger2.tag).getView());
        this.binding = taggedLogger2;
    }
}
