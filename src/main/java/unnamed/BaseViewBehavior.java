/*
 * Lays out a CoordinatorLayout child and keeps any top and left offset the view had from its last
 * laid-out position, so the offsets survive a relayout. A ViewOffsetHelper, created on the first
 * layout, holds the view and the recorded layoutTop and layoutLeft. Subclasses change where the
 * child is placed by overriding layoutChild.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

class BaseViewBehavior extends CoordinatorLayout.Behavior {
    private ViewOffsetHelper viewOffsetHelper;

    public BaseViewBehavior() {
    }

    public BaseViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This is the placement hook; by default it uses the parent's own layout for the child.
     */
    protected void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Capture the offsets currently applied relative to the previous laid-out position.
        int offsetTop = 0;
        int offsetLeft = 0;
        if (this.viewOffsetHelper != null) {
            // An example offset: if the view was last laid out at top 100 and now sits at 60,
            // offsetTop is -40.
            offsetTop = this.viewOffsetHelper.view.getTop() - this.viewOffsetHelper.layoutTop;
            offsetLeft = this.viewOffsetHelper.view.getLeft() - this.viewOffsetHelper.layoutLeft;
        }

        this.layoutChild(parent, child, layoutDirection);

        if (this.viewOffsetHelper == null) {
            this.viewOffsetHelper = new ViewOffsetHelper(child);
        }
        // Record the laid-out position of the view
        this.viewOffsetHelper.layoutTop = this.viewOffsetHelper.view.getTop();
        this.viewOffsetHelper.layoutLeft = this.viewOffsetHelper.view.getLeft();

        // Reapply the offsets relative to the recorded position
        int topDelta = offsetTop - (this.viewOffsetHelper.view.getTop() - this.viewOffsetHelper.layoutTop);
        this.viewOffsetHelper.view.offsetTopAndBottom(topDelta);
        this.viewOffsetHelper.view.offsetLeftAndRight(offsetLeft - (this.viewOffsetHelper.view.getLeft()
                - this.viewOffsetHelper.layoutLeft));

        // Returning true tells CoordinatorLayout that this behavior has laid out the child.
        return true;
    }
}
