package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.clockwork.home.handwriting.EnteredTextRecyclerView;

final class CenteringSmoothScroller extends LinearSmoothScroller {
    final EnteredTextRecyclerView recyclerView;
    
    @Override
    public final PointF computeScrollVectorForPosition(final int targetPosition) {
        // Only the sign matters: targets before currentPosition scroll left, all others, including
        // currentPosition itself, scroll right.
        if (targetPosition < this.recyclerView.currentPosition) {
            return new PointF(-1.0f, 0.0f);
        }
        return new PointF(1.0f, 0.0f);
    }
    
    public CenteringSmoothScroller(final EnteredTextRecyclerView recyclerView, final Context context) {
        super(context);
        this.recyclerView = recyclerView;
    }
    
    // Offset that moves the view's center to the center of the padded layout area.
    @Override
    public final int calculateDxToMakeVisible(final View view, final int snapPreference) {
        final RecyclerView.LayoutManager layoutManager = getLayoutManager();
        final int decoratedLeft = layoutManager.getDecoratedLeft(view);
        final int decoratedRight = layoutManager.getDecoratedRight(view);
        // Integer midpoints: padding 10 and 10 with width 200 give center 100; a view spanning 40
        // to 80 has midpoint 60, so dt is 40.
        return (layoutManager.getPaddingLeft() + (layoutManager.getWidth() - layoutManager.getPaddingRight())) / 2 - (decoratedLeft + decoratedRight) / 2;
    }
}
