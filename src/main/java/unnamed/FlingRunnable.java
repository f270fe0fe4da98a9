/*
 * Steps the owner's fling once per animation frame. While the shared scroller reports a new
 * offset, it passes the current Y to the owner's scroll with an upper bound of Integer.MAX_VALUE
 * and posts itself again. When the fling ends it calls onFlingFinished. It reads the scroller
 * through its owner, so the abortAnimation call in onInterceptTouchEvent also ends this loop.
 */
package unnamed;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

final class FlingRunnable implements Runnable {

    final AppBarFlingBehavior owner;

    private final CoordinatorLayout parent;
    private final View target;

    public FlingRunnable(AppBarFlingBehavior owner, CoordinatorLayout parent, View target) {
        this.owner = owner;
        this.parent = parent;
        this.target = target;
    }

    @Override
    public final void run() {
        if (target != null) {
            OverScroller scroller = this.owner.scroller;
            if (scroller != null) {
                if (scroller.computeScrollOffset()) {
                    this.owner.scroll(this.parent, this.target, this.owner.scroller.getCurrY(), Integer.MAX_VALUE);

                    // Post to the next animation frame
                    ViewCompat.postOnAnimation(this.target, this);
                } else {
                    this.owner.onFlingFinished(this.target);
                }
            }
        }
    }
}
