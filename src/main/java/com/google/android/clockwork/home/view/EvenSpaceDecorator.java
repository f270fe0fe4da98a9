package com.google.android.clockwork.home.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.common.base.Preconditions;

/**
 * Makes space even between all columns to each item in a RecyclerView.
 *
 * <p>Takes the width of the items and the number of columns as arguments.
 */
public final class EvenSpaceDecorator extends RecyclerView.ItemDecoration {
    private final int columns;
    private final int itemWidth;

    public EvenSpaceDecorator(int itemWidth, int columns) {
        this.itemWidth = itemWidth;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(
            Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // columns must be positive, or the modulo throws.
        int column = parent.getChildAdapterPosition(view) % columns;

        int parentWidth = parent.getWidth();
        int contentWidth = columns * itemWidth;
        // Throws when the items cannot fit side by side in the parent.
        Preconditions.checkArgument(contentWidth <= parentWidth);
        Preconditions.checkArgument(column < columns);

        // The free width is split into columns + 1 gaps. Outer edges get a full gap and neighbours
        // give half each: parent 320 with 2 columns of 100 gives gap 40, so 40/20 and 20/40.
        int padding = (parentWidth - contentWidth) / (columns + 1);

        outRect.left = column == 0 ? padding : padding / 2;
        outRect.right = column != columns - 1 ? padding / 2 : padding;

        outRect.top = 0;
        outRect.bottom = 0;
    }
}
