/*
 * Hooks into the list's pre-draw pass to set the starting position once and to play a staggered
 * entry. The first pass that has children scrolls to scrollOffset and cancels that frame. Later
 * passes, while needsStagger is set, offset every visible row and animate it back, then clear the
 * flag so the stagger plays once per request.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

final class StaggeredEntryDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    /**
     * Set by other code to ask for the entry animation on the next pre-draw.
     */
    public boolean needsStagger;
    final LauncherScrollController controller;
    private boolean suppressed;
    
    @Override
    public final boolean onPreDraw() {
        if (this.controller.recyclerView.getChildCount() > 0) {
            // The first draw only scrolls to the initial position and is skipped.
            if (this.suppressed) {
                final LauncherScrollController controller = this.controller;
                controller.recyclerView.scrollToPosition(controller.scrollOffset);
                this.suppressed = false;
                return false;
            }
            if (this.needsStagger) {
                for (int i = 0; i < this.controller.recyclerView.getChildCount(); ++i) {
                    final View child = this.controller.recyclerView.getChildAt(i);
                    final LauncherScrollController controller = this.controller;
                    int offsetX;
                    int offsetY;
                    if (controller.roundScreen) {
                        View next;
                        if (i == this.controller.recyclerView.getChildCount()) {
                            next = null;
                        }
                        else {
                            // For the last child, getChildAt(i + 1) is past the end and returns
                            // null, so both offsets fall back to the child's height.
                            next = this.controller.recyclerView.getChildAt(i + 1);
                        }
                        // Each row starts at the position of the row after it and slides back, so
                        // the rows cascade along the curve.
                        offsetX = (next == null) ? child.getHeight() : (next.getLeft() - child.getLeft());
                        offsetY = (next == null) ? child.getHeight() : (int)(next.getY() - child.getY());
                    }
                    else {
                        // On flat screens each row starts one row height lower and slides straight
                        // up.
                        offsetY = child.getHeight();
                        offsetX = 0;
                    }
                    final float translationY = child.getTranslationY();
                    child.setTranslationX((float)offsetX);
                    child.setTranslationY((float)offsetY);
                    // The animation ends at the row's laid-out translationY. Its start delay in ms
                    // is 100 times CustomDisplayUtil.getProgress over the list height at the row's
                    // top.
                    child.animate().translationY(translationY).translationX(0.0f).setInterpolator(this.controller.interpolator).setStartDelay((int)(CustomDisplayUtil.getProgress(0.0f, this.controller.recyclerView.getHeight(), child.getTop()) * 100.0f));
                }
                this.needsStagger = false;
            }
        }
        // Returning true lets the frame draw, including the frame in which the stagger starts.
        return true;
    }
    
    public StaggeredEntryDrawListener(final LauncherScrollController controller) {
        this.controller = controller;
        this.suppressed = true;
    }
}
