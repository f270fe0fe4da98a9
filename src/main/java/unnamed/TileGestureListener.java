/*
 * Gesture callbacks for TileContainerLayout that write their outcome into the container's shared
 * flags. onDown resets tapConsumed and longPressed at the start of each gesture. onScroll drags
 * the current tile vertically, derives the swipe offset and fades the settings icon in step with
 * it. onLongPress toggles edit mode. onSingleTapUp either leaves edit mode or logs a tile tap and
 * marks the open tile view as opened. The container reads these flags on lift to decide
 * interception and how to settle a swipe.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;


final class TileGestureListener extends GestureDetector.SimpleOnGestureListener {
    final TileContainerLayout container;

    public TileGestureListener(TileContainerLayout container) {
        this.container = container;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        container.tapConsumed = false;
        container.longPressed = false;
        // Returning true from onDown lets the detector go on to report scrolls, taps and long
        // presses for this gesture.
        return true;
    }

    @Override
    public boolean onScroll(
            MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        PageLayoutState activeTile = container.activeTile;
        if (activeTile != null) {
            // Measured from the gesture's first down in raw coordinates, so this is the total
            // drag, not the step since the last call.
            float yDistance = event2.getRawY() - event1.getRawY();

            if (activeTile.index == activeTile.owner.pager.getCurrentItem()
                    && !activeTile.owner.hasRunningAnimations()) {
                ViewGroup pageLayout = activeTile.owner.getAdapter().getTileView(activeTile.index);
                // The cast to int truncates the translation to whole pixels.
                float translation = (int) yDistance;
                pageLayout.setTranslationY(translation);
                // Distance in units of 24% of the pager height; e.g. pagerHeight 400 and a 48 px
                // drag give 0.5.
                float yScrollDistance =
                        Math.abs(translation / (activeTile.owner.pagerHeight * 0.24F));
                // Past a quarter unit (24 px at height 400) the page button is hidden.
                if (yScrollDistance > 0.25F) {
                    activeTile.owner.pageButton.setVisibility(View.GONE);
                }

                // offset stays 0 up to 0.5 units and then rises twice as fast, capped at 1. With
                // pagerHeight 400, drags of 48 px, 72 px and 96 px or more give 0, 0.5 and 1.
                float alpha1 = Math.max(0.0F, yScrollDistance + -0.5F);
                activeTile.offset = Math.min(1.0F, alpha1 + alpha1);
                float alpha2 = activeTile.owner.settingsIcon.getAlpha();

                // The icon animation starts only when offset reaches 1 while the icon isn't yet
                // fully opaque, and is reset whenever offset falls below 1.
                if (activeTile.offset == 1.0F && alpha2 < 1.0F) {
                    ((AnimatedVectorDrawable)
                            activeTile.owner.settingsIcon.getDrawable()).start();
                } else if (activeTile.offset < 1.0F) {
                    ((AnimatedVectorDrawable)
                            activeTile.owner.settingsIcon.getDrawable()).reset();
                }

                activeTile.owner.settingsIcon.setAlpha(activeTile.offset);
            } else {
                activeTile.resetPosition();
            }
        }

        // Set even when there is no active tile or the tile was reset, so the container still runs
        // swipe settling on lift.
        container.swipeInProgress = true;
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        container.longPressed = true;
        TilesManagerHolder controller = container.activeController;
        Object target = controller.a;
        LogUtil.debug("TilesManager", "@onTileLongPress");

        TilesManager tilesManager = (TilesManager) target;
        // Long press flips edit mode depending on whether settings are currently visible.
        if (!tilesManager.tilesLayout.settingsVisible) {
            tilesManager.enterEditMode(true);
        } else {
            tilesManager.exitEditMode(true);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        TilesManagerHolder controller = container.ambientController;
        Object target = controller.a;

        TilesManager tilesManager = (TilesManager) target;
        boolean canExitEditMode = tilesManager.tilesLayout.settingsVisible;

        // In edit mode a tap only leaves it and keeps tapConsumed false, so the container
        // intercepts the lift.
        if (canExitEditMode) {
            tilesManager.exitEditMode(true);
            container.tapConsumed = false;
        } else {
            if (tilesManager.ambientController != null) {
                TileVisibilityController tileVisibilityController =
                        tilesManager.ambientController;
                tileVisibilityController.controller.eventLogger.logEvent(WearEvent.TILE_TAP);

                TilesSessionLogger recorder = tileVisibilityController.recorder;
                if (recorder.sessionOpen) {
                    GeneratedMessageLite.Builder currentTileView = recorder.currentTileView;
                    if (currentTileView != null) {
                        // Mark the logged tile view as opened.
                        if ((currentTileView.instance.memoizedSerializedSize & 0x80000000) == 0) {
                            currentTileView.copyOnWrite();
                        }
                        EntryFlags entry = (EntryFlags) currentTileView.instance;
                        entry.bitField |= 8;
                        entry.opened = true;
                    }
                }
            }

            container.tapConsumed = true;
        }

        // Returning false leaves the decision to the container, which reads tapConsumed.
        return false;
    }
}
