/*
 * Pre-draw hook on the launcher list that runs the entry animation.
 * prepareEntryAnimationOfItemsToSetPosition stores setLauncherPosition and sets
 * shouldAnimateEntryOfItems; this listener uses the position on the first draw with children and,
 * on a later draw, offsets each visible child and animates it back to its resting place once.
 */
package com.google.android.clockwork.home.module.launcher;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.clockwork.home.common.math.MathUtil;

final class LauncherModule$LauncherUi$EntryAnimationPredrawListener
    implements ViewTreeObserver.OnPreDrawListener {
  // On the first draw with children, only scroll to the set position and skip that frame.
  private boolean revealForFirstTime = true;

  // A flag to animate the tile entry.
  public boolean shouldAnimateEntryOfItems;

  private final LauncherModule$LauncherUi launcherUi;

  LauncherModule$LauncherUi$EntryAnimationPredrawListener(LauncherModule$LauncherUi ui) {
    this.launcherUi = ui;
  }

  @Override
  public boolean onPreDraw() {
    if (launcherUi.launcherView.getChildCount() > 0) {
        if (revealForFirstTime) {
          launcherUi.launcherView.scrollToPosition(launcherUi.setLauncherPosition);
          revealForFirstTime = false;
          // Returning false cancels this frame, so the list is drawn only after the scroll has
          // taken effect.
          return false;
        } else if (shouldAnimateEntryOfItems) {
          for (int counter = 0; counter < launcherUi.launcherView.getChildCount(); counter++) {
            final View view = launcherUi.launcherView.getChildAt(counter);
            int startXTranslation = 0;
            // Without a round screen, each item starts one item height below its place with no
            // horizontal shift; an 80 px item starts at translation (0, 80).
            int startYTranslation = view.getHeight();

            // On round screens each item starts from the position of the next item.
            if (launcherUi.isScreenRound) {
              View nextView =
                  (counter == launcherUi.launcherView.getChildCount())
                      ? null
                      : launcherUi.launcherView.getChildAt(counter + 1);
              // A child at left 30 followed by one at left 50 starts 20 px to the right; when
              // getChildAt returns no next child, the item's own height is used for both offsets.
              startXTranslation = (nextView == null) ? view.getHeight() : nextView.getLeft() - view.getLeft();
              startYTranslation = (nextView == null) ? view.getHeight() : (int) (nextView.getY() - view.getY());
            }

            // The animation returns to the translation the view had before this frame, which need
            // not be 0.
            final float startValue = view.getTranslationY();
            view.setTranslationX(startXTranslation);
            view.setTranslationY(startYTranslation);
            // The start delay comes from MathUtil, using the list height and the view's top.
            long delay = MathUtil.remap$514KIIA994KKI___0(launcherUi.launcherView.getHeight(), view.getTop());

            view
                .animate()
                .translationY(startValue)
                .translationX(0f)
                .setInterpolator(launcherUi.fastOutSlowIn)
                .setStartDelay(delay);
          }
          // Clearing the flag lets later frames draw untouched until another entry is prepared.
          shouldAnimateEntryOfItems = false;
        }
      }
    // Frames without children, and frames after the first reveal with no entry pending, are drawn
    // normally.
    return true;
  }
}
