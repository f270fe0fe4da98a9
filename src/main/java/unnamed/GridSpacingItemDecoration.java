/*
 * Spaces grid columns horizontally. spanCount times spacing is reserved for the items, and the
 * remaining width is split into spanCount plus one equal gaps. Outer columns get a full gap on
 * their outer side and half a gap on their inner side, and no vertical offset is added.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.google.common.base.Preconditions;

public final class GridSpacingItemDecoration extends RecyclerItemDecoration {
    private final int spacing;
    private final int spanCount;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerViewState) {
        int column = recyclerView.getChildAdapterPosition(view) % this.spanCount;
        int width = recyclerView.getWidth();
        int i = this.spanCount * this.spacing;
        // Throws IllegalArgumentException when the reserved width is larger than the
        // RecyclerView's width.
        Preconditions.checkArgument(i <= width);
        Preconditions.checkArgument(column < this.spanCount);
        int i2 = this.spanCount + 1;
        // Example: width 400, spanCount 3 and spacing 100 give a gap of (400-300)/4 = 25 and a
        // half gap of 12. The columns then get left/right offsets of 25/12, 12/12 and 12/25. With
        // a single column, both sides get the full gap.
        int i3 = (width - i) / i2;
        int i4 = i3 / 2;
        rect.left = column == 0 ? i3 : i4;
        rect.right = column == this.spanCount - 1 ? i3 : i4;
        rect.top = 0;
        rect.bottom = 0;
    }

    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }
}
