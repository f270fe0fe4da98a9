package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Base behavior that lays out its child and then reapplies tracked offsets through a helper.
 */
class BaseViewBehavior extends zg {
    private kzs viewOffsetHelper;

    public BaseViewBehavior() {
    }

    public BaseViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.i(child, layoutDirection);
    }

    @Override
    public boolean d(CoordinatorLayout parent, View child, int layoutDirection) {
        // Layout runs first, so the recorded top and left below are the freshly laid-out position.
        this.layoutChild(parent, child, layoutDirection);

        // The helper is created on the first layout and stays bound to that first child.
        if (this.viewOffsetHelper == null) {
            this.viewOffsetHelper = new kzs(child);
        }
        // Record the laid-out position of the view
        this.viewOffsetHelper.a = ((View) this.viewOffsetHelper.c).getTop();
        this.viewOffsetHelper.b = ((View) this.viewOffsetHelper.c).getLeft();

        // Reapply the offsets relative to the recorded position
        int topDelta = ((View) this.viewOffsetHelper.c).getTop() - this.viewOffsetHelper.a;
        int[] ignored = ahv.a;
        ((View) this.viewOffsetHelper.c).offsetTopAndBottom(-topDelta);
        ((View) this.viewOffsetHelper.c).offsetLeftAndRight(-(((View) this.viewOffsetHelper.c).getLeft()
                - this.viewOffsetHelper.b));

        // Returning true tells the parent that this behavior has laid out the child.
        return true;
    }
}
