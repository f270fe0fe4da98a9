/*
 * Handles the tile carousel's edit mode buttons by kind, each acting on the TileCarouselController
 * held in target. Kinds 11 and 12 swap the current tile with its neighbour on one side. They
 * ignore the tap while animations run, bring the current page to front and animate the pages
 * around it. They then hand a TileMoveRequest to runAnimator along with the pulse on the swapped
 * page. Kind 13 asks the settings handler to load tiles for a settings launch, and kind 14 opens
 * the tile chooser.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;

/**
 * The tile carousel's edit mode buttons (ButtonClickListener cases 11 to 14, split from it):
 * 11 moves the current tile one place back and 12 one place forward, animating the pages around
 * it and then storing the move; 13 opens the current tile's settings; 14 opens the tile chooser.
 */
public final class CarouselButtonListener implements View.OnClickListener {
  private final int kind;
  /**
   * Always a TileCarouselController set by the constructor; each case casts it back.
   */
  public final Object target;

  public CarouselButtonListener(TileCarouselController target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 11: {
        Object target = this.target;
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        TileCarouselController carousel = (TileCarouselController) target;
        // A tap while any animation is still running is dropped, so two moves never overlap.
        if (!carousel.hasRunningAnimations()) {
          carousel.cancelAnimations();
          int current = carousel.pager.getCurrentItem();
          carousel.getAdapter().getTileView(current).bringToFront();
          // The page after the current one is animated only if it exists; for current 2 of 3
          // tiles, index 3 is skipped.
          int next = current + 1;
          if (next < carousel.getItemCount()) {
            ViewGroup page = carousel.getAdapter().getTileView(next);
            carousel.runAnimatorOnView(carousel.rightSwipeAnimator, page);
            carousel.runAnimatorOnView(carousel.pulseAnimator, page);
          }
          TilePagerAdapter container = carousel.getAdapter();
          int previous = current - 1;
          ViewGroup previousPage = container.getTileView(previous);
          carousel.runAnimatorOnView(carousel.rightSwipeAnimator, previousPage);
          // Example: current 3 builds TileMoveRequest(3, 2), the move from position 3 to position
          // 2, passed with the pulse on page 2.
          TileMoveRequest event = new TileMoveRequest(current, previous);
          carousel.runAnimator(carousel.pulseAnimator, previousPage, new DeferredAction3(carousel, event, 4));
          // current now holds the page two before the original, e.g. 1 when it was 3, and gets the
          // reverse swipe only when it is not negative.
          current -= 2;
          if (current >= 0) {
            ViewGroup farPage = carousel.getAdapter().getTileView(current);
            carousel.runAnimatorOnView(carousel.rightSwipeReverseAnimator, farPage);
            carousel.runAnimatorOnView(carousel.pulseAnimator, farPage);
          }
        }
        return;
      }
      case 12: {
        Object target = this.target;
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        TileCarouselController carousel = (TileCarouselController) target;
        if (!carousel.hasRunningAnimations()) {
          carousel.cancelAnimations();
          int current = carousel.pager.getCurrentItem();
          carousel.getAdapter().getTileView(current).bringToFront();
          int previous = current - 1;
          if (previous >= 0) {
            ViewGroup page = carousel.getAdapter().getTileView(previous);
            carousel.runAnimatorOnView(carousel.leftSwipeAnimator, page);
            carousel.runAnimatorOnView(carousel.pulseAnimator, page);
          }
          TilePagerAdapter container = carousel.getAdapter();
          int next = current + 1;
          ViewGroup nextPage = container.getTileView(next);
          carousel.runAnimatorOnView(carousel.leftSwipeAnimator, nextPage);
          // Mirror of kind 11: current 3 builds TileMoveRequest(3, 4), passed with the pulse on
          // page 4.
          TileMoveRequest event = new TileMoveRequest(current, next);
          carousel.runAnimator(carousel.pulseAnimator, nextPage, new DeferredAction3(carousel, event, 3));
          // The page two ahead, e.g. 5 for current 3, is animated only when it is below
          // getItemCount.
          int farIndex = current + 2;
          if (farIndex < carousel.getItemCount()) {
            ViewGroup farPage = carousel.getAdapter().getTileView(farIndex);
            carousel.runAnimatorOnView(carousel.leftSwipeReverseAnimator, farPage);
            carousel.runAnimatorOnView(carousel.pulseAnimator, farPage);
          }
        }
        return;
      }
      case 13: {
        TileCarouselController carousel = (TileCarouselController) this.target;
        // The LaunchSettings tag and a TileViewUpdater bound to this carousel go to loadTiles, so
        // the screen that opens depends on that updater.
        carousel.settingsHandler.loadTiles("LaunchSettings", new TileViewUpdater(carousel, 1));
        return;
      }
      case 14: {
        Object target = this.target;
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        Context context = ((TileCarouselController) target).pager.getContext();
        // setClassName with a Context names the chooser within that context's own package.
        Intent intent = new Intent().setClassName(context, "com.google.android.clockwork.sysui.mainui.module.tiles.TileChooserActivity");
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started
        // from a non-Activity context.
        if (!(context instanceof Activity)) {
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return;
      }
    }
  }
}
