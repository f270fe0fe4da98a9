/*
 * Item decoration that fills a tinted strip along the bottom of the item at the view's
 * currentPosition, only while scrolling is enabled.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.clockwork.home.handwriting.EnteredTextRecyclerView;

public final class SelectedItemDecoration extends RecyclerView.ItemDecoration {
    private final ShapeDrawable indicator;
    final EnteredTextRecyclerView recyclerView;
    
    @Override
    public final void onDraw(final Canvas canvas, final RecyclerView recyclerView) {
        if (!this.recyclerView.scrollEnabled) {
            return;
        }
        // The holder comes from the RecyclerView argument, but the position and strip height come
        // from the stored view. No holder at that position means nothing is drawn.
        final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(this.recyclerView.currentPosition);
        if (holder == null) {
            return;
        }
        final View itemView = holder.itemView;
        // The strip is edgePadding tall. For an item spanning 0 to 80 wide with bottom 100 and
        // edgePadding 4, the bounds are (0, 96, 80, 100).
        indicator.setBounds(itemView.getLeft(), itemView.getBottom() - this.recyclerView.edgePadding, itemView.getRight(), itemView.getBottom());
        indicator.draw(canvas);
    }
    
    public SelectedItemDecoration(final EnteredTextRecyclerView recyclerView) {
        this.indicator = new ShapeDrawable();
        this.recyclerView = recyclerView;
        // The single ShapeDrawable is reused for every draw; only its bounds change.
        indicator.setTintList(ColorStateList.valueOf(recyclerView.getResources().getColor(2131099910)));
    }
}
