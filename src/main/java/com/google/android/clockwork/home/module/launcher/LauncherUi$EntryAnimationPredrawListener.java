/*
 * Pre-draw listener that positions the launcher list and can play a one-off entry animation for
 * its items. Nothing happens while the list has no children. The first pass with children scrolls
 * to the controller's setLauncherPosition and cancels that frame. Later passes, while
 * shouldAnimateEntryOfItems is set, offset each visible child and animate it back, then clear the
 * flag.
 */
package com.google.android.clockwork.home.module.launcher;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.clockwork.home.module.oobe.LauncherUiController;

public final class LauncherUi$EntryAnimationPredrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final LauncherUiController controller;
    private boolean revealForFirstTime;
    public boolean shouldAnimateEntryOfItems;

    public LauncherUi$EntryAnimationPredrawListener(LauncherUiController launcherUiController) {
        this.controller = launcherUiController;
        this.revealForFirstTime = true;
    }

    @Override
    public final boolean onPreDraw() {
        View prevViewAnimated;
        if (this.controller.launcherView.getChildCount() > 0) {
            if (this.revealForFirstTime) {
                LauncherUiController launcherUiController = this.controller;
                launcherUiController.launcherView.scrollToPosition(launcherUiController.setLauncherPosition);
                this.revealForFirstTime = false;
                // Returning false drops this frame, so the list is not drawn before the scroll to
                // the saved position takes effect.
                return false;
            } else {
                if (this.shouldAnimateEntryOfItems) {
                    for (int i = 0; i < this.controller.launcherView.getChildCount(); i = i + 1) {
                        View child = this.controller.launcherView.getChildAt(i);
                        int width = 0;
                        int height = child.getHeight();
                        LauncherUiController launcherUiController = this.controller;
                        if (launcherUiController.isScreenRound) {
                            if (i != launcherUiController.launcherView.getChildCount()) {
                                prevViewAnimated = this.controller.launcherView.getChildAt(i + 1);
                            } else {
                                prevViewAnimated = null;
                            }
                            // On a round screen each item starts offset by its gap to the next
                            // child; getChildAt returns null past the end, so the last child uses
                            // its own height for both offsets. Example: child left 20 and y 100,
                            // next child left 32 and y 180, gives offsets 12 and 80.
                            width = prevViewAnimated != null ? prevViewAnimated.getLeft() - child.getLeft() : child.getHeight();
                            height = prevViewAnimated != null ? (int) (prevViewAnimated.getY() - child.getY()) : child.getHeight();
                        }
                        // The current translationY is the target, so any offset the item already
                        // had is restored after the animation.
                        float itemTranslationY = child.getTranslationY();
                        child.setTranslationX((float) width);
                        child.setTranslationY((float) height);
                        // No duration is set, so the default applies; the start delay comes from
                        // MathUtil.remap of the list height and the child's top.
                        child.animate().translationY(itemTranslationY).translationX(0.0f).setInterpolator(this.controller.fastOutSlowIn).setStartDelay(MathUtil.remap$514KIIA994KKI___0(this.controller.launcherView.getHeight(), child.getTop()));
                    }
                    // Cleared after one pass, so later redraws do not replay the animation until a
                    // caller sets the flag again.
                    this.shouldAnimateEntryOfItems = false;
                }
            }
        }
        return true;
    }
}
