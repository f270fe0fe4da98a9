/*
 * Item decoration that, for each list child, finds its RenderedViewHolder and bound IndexedCard,
 * picks one of four DecorationRenderers for that card, and delegates both the inset and the
 * drawing to it. Children with another holder type or no bound card get zero insets and nothing
 * drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class RenderingItemDecoration extends RecyclerItemDecoration {
    private final DecorationRenderer defaultRenderer;
    private final DecorationRenderer primaryRenderer;
    private final DecorationRenderer secondaryRenderer;
    private final DecorationRenderer tertiaryRenderer;

    /**
     * Argument order is primary, secondary, tertiary, then the default renderer used for section
     * 1.
     */
    public RenderingItemDecoration(DecorationRenderer decorationRenderer, DecorationRenderer decorationRenderer2, DecorationRenderer decorationRenderer3, DecorationRenderer decorationRenderer4) {
        this.primaryRenderer = decorationRenderer;
        this.secondaryRenderer = decorationRenderer2;
        this.tertiaryRenderer = decorationRenderer3;
        this.defaultRenderer = decorationRenderer4;
    }

    private static final RenderedViewHolder getRenderedHolder(RecyclerView recyclerView, View view) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder instanceof RenderedViewHolder) {
            return (RenderedViewHolder) holder;
        }
        return null;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerViewState) {
        // Zeroed first so skipped children, and renderers that leave the rect alone, end with no
        // inset.
        rect.set(0, 0, 0, 0);
        RenderedViewHolder renderedHolder = getRenderedHolder(recyclerView, view);
        if (renderedHolder != null) {
            IndexedCard indexedCard = renderedHolder.renderedItem;
            if (indexedCard != null) {
                rendererFor(indexedCard).getItemOffsets(rect, indexedCard);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        // Only children currently attached are visited; each is decorated at its own position
        // through its renderer.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View childAt = recyclerView.getChildAt(i);
            RenderedViewHolder renderedHolder = getRenderedHolder(recyclerView, childAt);
            if (renderedHolder != null) {
                IndexedCard indexedCard = renderedHolder.renderedItem;
                if (indexedCard != null) {
                    rendererFor(indexedCard).drawDecoration(canvas, recyclerView, childAt, indexedCard);
                }
            }
        }
    }

    /**
     * Checks run in order: headerType 1 always wins; headerType 2 only for the first card of
     * section 2; then section 1 gets the default. Example: headerType 2, positionInGroup 1,
     * section 2 falls to tertiary.
     */
    private final DecorationRenderer rendererFor(IndexedCard indexedCard) {
        if (indexedCard.cardGroup.styling.headerType == 1) {
            return this.primaryRenderer;
        }
        if (indexedCard.cardGroup.styling.headerType == 2 && indexedCard.positionInGroup == 0 && indexedCard.section == 2) {
            return this.secondaryRenderer;
        }
        if (indexedCard.section == 1) {
            return this.defaultRenderer;
        }
        return this.tertiaryRenderer;
    }
}
