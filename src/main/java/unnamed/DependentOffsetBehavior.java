/*
 * Places a child below a dependency view chosen by findDependency. The space starts from the
 * parent padding, the child margins and the dependency's bottom edge. It is narrowed by the side
 * system-window insets when the parent fits system windows but the child does not. The measured
 * child is then placed in that space by its gravity, which defaults to top and start. It is
 * shifted up by getOffsetForView, and offsetDelta records its gap below the dependency. With no
 * dependency the parent lays the child out and offsetDelta is 0. childRect and outRect are reused
 * on each layout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.math.MathUtils;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import java.util.List;

public abstract class DependentOffsetBehavior extends BaseViewBehavior {
    public final Rect childRect = new Rect();
    final Rect outRect = new Rect();
    public int offsetDelta = 0;

    public int offsetRange;

    public DependentOffsetBehavior() {
    }

    public DependentOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        final View dependency = this.findDependency(parent.getDependencies(child));
        if (dependency != null) {
            final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            final Rect available = this.childRect;

            // The bottom edge adds the dependency's bottom, so the space keeps the parent's full
            // height; for example, with parent height 1000, no padding or margins and dependency
            // bottom 200, the space runs from 200 to 1200.
            available.set(
                    parent.getPaddingLeft() + lp.leftMargin,
                    dependency.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight() + dependency.getBottom()
                            - parent.getPaddingBottom() - lp.bottomMargin
            );

            WindowInsetsCompat insets = parent.getLastWindowInsets();
            if (insets != null
                    && ViewCompat.getFitsSystemWindows(parent)
                    && !ViewCompat.getFitsSystemWindows(child)) {
                // The parent handles insets but this child doesn't, so it is laid out
                // to match the parent horizontally.
                available.left += insets.getSystemWindowInsetLeft();
                available.right -= insets.getSystemWindowInsetRight();
            }

            final Rect out = this.outRect;
            {
                final int absoluteGravity;
                // A gravity of 0 means none is set, so the child goes to the top and start of the
                // space.
                absoluteGravity = lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity;

                // GravityCompat resolves start and end against layoutDirection, so the same
                // gravity works in right-to-left layouts.
                GravityCompat.apply(absoluteGravity, child.getMeasuredWidth(), child.getMeasuredHeight(),
                        available, out, layoutDirection);
            }

            final int verticalOffset = getOffsetForView(dependency);
            child.layout(out.left, out.top - verticalOffset, out.right, out.bottom - verticalOffset);

            // Update the vertical offset for the scrolling view
            this.offsetDelta = out.top - dependency.getBottom();
        } else {
            parent.onLayoutChild(child, layoutDirection);
            this.offsetDelta = 0;
        }
    }

    public abstract View findDependency(List dependencies);

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isOverlapAllowed() {
        return false;
    }

    public void computeOffsetRange(View range) {
        throw null;
    }

    public int getOverlapHeight() {
        throw null;
    }

    /**
     * Returns 0 without calling computeOffsetRange when offsetRange is 0; otherwise it recomputes
     * the range first, so a range of 120 gives clamp(120, 0, 120) = 120.
     */
    public final int getOffsetForView(View view) {
        if(this.offsetRange == 0) {
            return 0;
        } else {
            this.computeOffsetRange(view);
            int range = this.offsetRange;
            return MathUtils.clamp((int)(range * 1.0F), 0, range);
        }
    }
}
