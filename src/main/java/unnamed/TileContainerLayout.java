/*
 * Full-screen black container for the tile carousel that watches taps, long presses and vertical
 * swipes on the current tile. Every event, whether it is intercepted or delivered, goes first to a
 * GestureDetector. The detector's listener updates tapConsumed, longPressed, swipeInProgress and
 * the active tile's offset. handleTouch then settles a swipe when the finger lifts or the gesture
 * is cancelled. A lift at full offset slides the tile off the pager, hands its position to
 * TileRemoveAction and runs the left-swipe animator on the following tiles, while a shorter swipe
 * sends the tile back. On round screens the content is clipped to a round outline.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.clockwork.home.view.Outlines;

public final class TileContainerLayout extends FrameLayout {
    public final TilesManagerHolder ambientController;
    public final TilesManagerHolder activeController;
    private final GestureDetector gestureDetector;
    /**
     * Set true by the gesture listener after a tap outside edit mode, and reset on each down.
     */
    public boolean tapConsumed;
    /**
     * True once a long press has fired in the current gesture; reset on each down.
     */
    public boolean longPressed;
    /**
     * Page whose tile is being swiped; when null, swipes move nothing and a lift only clears
     * swipeInProgress.
     */
    public PageLayoutState activeTile;
    /**
     * Set by the listener's onScroll and cleared here on lift or cancel.
     */
    public boolean swipeInProgress;

    public TileContainerLayout(
            Context context,
            TilesManagerHolder ambientController,
            TilesManagerHolder activeController) {
        super(context);
        this.ambientController = ambientController;
        this.activeController = activeController;
        this.gestureDetector = new GestureDetector(context, new TileGestureListener(this));
        this.setLongClickable(true);
        this.setBackgroundColor(Color.BLACK);
        if (this.getResources().getConfiguration().isScreenRound()) {
            this.setClipToOutline(true);
            this.setOutlineProvider(Outlines.ROUND_OUTLINE);
        }
    }

    /**
     * Feeds the detector first, so onScroll has already updated offset and swipeInProgress before
     * a lift is judged here.
     */
    private void handleTouch(MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);
        if (this.swipeInProgress) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (this.activeTile != null) {
                    PageLayoutState activeTile = this.activeTile;
                    // Only the pager's current page, with no animation running, may be settled;
                    // any other page is reset to its position.
                    if (activeTile.index == activeTile.owner.pager.getCurrentItem()
                            && !activeTile.owner.hasRunningAnimations()) {
                        TileCarouselController controller = activeTile.owner;
                        ViewGroup pageLayout =
                                activeTile.owner.getAdapter().getTileView(activeTile.index);
                        controller.settingsIcon.animate().alpha(0.0F).start();
                        activeTile.owner.observeSettings();
                        // offset is exactly 1.0 only when the drag reached 24% of the pager height
                        // (see onScroll); e.g. with pagerHeight 400 the drag must be at least 96
                        // px.
                        if (activeTile.offset == 1.0F) {
                            int currentTileId = activeTile.index;
                            TileCarouselController tileCarouselControllerController = activeTile.owner;

                            if (!tileCarouselControllerController.hasRunningAnimations()) {
                                tileCarouselControllerController.disableButtons();
                                tileCarouselControllerController.runAnimatorOnView(
                                        tileCarouselControllerController.fadeInAnimator,
                                        tileCarouselControllerController.titleView);
                                pageLayout = tileCarouselControllerController.getAdapter().getTileView(currentTileId);
                                // The target is a full pager height in the direction of the drag:
                                // down if the page already sits below rest, otherwise up.
                                tileCarouselControllerController.translationAnimator.setFloatValues(
                                        pageLayout.getTranslationY(),
                                        pageLayout.getTranslationY() > 0.0F
                                                ? (float) tileCarouselControllerController.pagerHeight
                                                : -tileCarouselControllerController.pagerHeight);

                                // The removed position is handed to TileRemoveAction together with
                                // the slide-out animation.
                                tileCarouselControllerController.runAnimator(
                                        tileCarouselControllerController.translationAnimator,
                                        pageLayout,
                                        new TileRemoveAction(tileCarouselControllerController, currentTileId));
                                // The next tile is animated with leftSwipeAnimator; the tile after
                                // it is animated only if its position is below getItemCount.
                                tileCarouselControllerController.runAnimatorOnView(
                                        tileCarouselControllerController.leftSwipeAnimator,
                                        tileCarouselControllerController.getAdapter()
                                                .getTileView(currentTileId + 1));
                                int nextCarouselPosition = currentTileId + 2;
                                if (nextCarouselPosition < tileCarouselControllerController.getItemCount()) {
                                    tileCarouselControllerController.runAnimatorOnView(
                                            tileCarouselControllerController.leftSwipeAnimator,
                                            tileCarouselControllerController.getAdapter().getTileView(nextCarouselPosition));
                                }
                            }
                        } else {
                            // A shorter swipe animates the page back to translation 0.
                            pageLayout.animate().translationY(0.0F).start();
                        }
                    } else {
                        activeTile.resetPosition();
                    }
                }

                // Cleared on every lift, even when no tile was active.
                this.swipeInProgress = false;
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (this.activeTile != null) {
                    this.activeTile.resetPosition();
                }

                this.swipeInProgress = false;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        this.handleTouch(event);
        // A plain tap outside edit mode sets tapConsumed, so the lift passes through to the
        // children. Any other lift, such as one after a swipe, an edit-mode tap or a long press,
        // is intercepted here.
        return event.getAction() == MotionEvent.ACTION_UP
                && (!this.tapConsumed || this.longPressed);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.handleTouch(event);
        // Touches that reach this view itself also go through the detector.
        return super.onTouchEvent(event);
    }
}
