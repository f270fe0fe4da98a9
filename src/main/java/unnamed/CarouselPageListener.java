/*
 * Reacts to page changes in the tile carousel. It shows or hides the indicator as scrolling starts
 * and stops, and it tells the ambient controller which tile is focused and which tiles are on
 * screen. For the focused page it also switches nested scrolling in the settings handler. While a
 * drag is in progress, onPageScrolled works out the one or two pages that are visible. It gives
 * them visibility states and turns tile updates on or off, but only for pages that differ from the
 * pair recorded on the previous call.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

final class CarouselPageListener extends ViewPager.SimpleOnPageChangeListener {
    final TilesManager controller;
    final WearableHelper settingsHandler;

    @Override
    public final void onPageScrollStateChanged(final int scrollState) {
        // State 0 is ViewPager's idle state. Once scrolling settles, the indicator is scheduled to
        // hide after 2000 ms, unless the current tile is still loading. Leaving idle from idle
        // shows it at once.
        if (scrollState == 0) {
            if (!controller.indicatorDrawable.isCurrentTileLoading()) {
                controller.scheduleHide(2000L);
            }
        } else if (controller.scrollState == 0) {
            controller.showIndicator(true);
        }
        // The new state is stored only after the comparison above, because that comparison reads
        // the previous state to detect the change from idle to moving.
        controller.scrollState = scrollState;
    }

    @Override
    public final void onPageSelected(final int n) {
        final TileVisibilityController ambientController = controller.ambientController;
        if (ambientController != null) {
            ambientController.focusedTileId = n;
            ambientController.sendTileAccessibilityEvents();
            ambientController.controller.dismissNextTile(n);
            if (ambientController.isForeground) {
                ambientController.setTileUpdatesAround(ambientController.controller.isLoaded, n); }
        }
        // Nested scrolling is off on every page past index 0 and on only for the first page.
        this.settingsHandler.setNestedScrollDisabled(n > 0);
        this.controller.currentTile = n;
    }

    @Override
    public final void onPageScrolled(final int position, final float n, final int positionOffsetPixels) {
        final TileVisibilityController ambientController = this.controller.ambientController;
        if (ambientController == null) {
            return;
        }
        final int n2 = position;
        int n3;
        // A zero offset means only position is on screen, so both ids are the same page. Otherwise
        // the next page is partly visible. For example, position 2 with offset 0.4 gives the pair
        // (2, 3), and offset 0 gives (2, 2).
        if (n == 0.0f) {
            n3 = position;
        } else {
            n3 = position + 1;
        }
        final int currentTileId = ambientController.currentTileId;
        // The pair is the same as on the last call, so no visibility or update state needs to
        // change.
        if (n2 == currentTileId && n3 == ambientController.previousTileId) {
            return;
        }
        // Settled on a single page: it gets state 0. Each old id whose slot now holds a different
        // page gets state 2.
        if (n2 == n3) {
            ambientController.setTileVisibility(n2, 0);
            final int currentTileId2 = ambientController.currentTileId;
            if (n2 != currentTileId2 && n3 != ambientController.previousTileId) {
                ambientController.setTileVisibility(currentTileId2, 2);
                ambientController.setTileVisibility(ambientController.previousTileId, 2);
            } else if (n2 != currentTileId2) {
                ambientController.setTileVisibility(currentTileId2, 2);
            } else {
                final int previousTileId = ambientController.previousTileId;
                if (n3 != previousTileId) {
                    ambientController.setTileVisibility(previousTileId, 2);
                }
            }
        }
        else {
            // Mid-drag: the old pair is set to state 2 only when both of its slots changed, and
            // then both visible pages get state 1.
            final int currentTileId3 = ambientController.currentTileId;
            if (n2 != currentTileId3 && n3 != ambientController.previousTileId) {
                ambientController.setTileVisibility(currentTileId3, 2);
                ambientController.setTileVisibility(ambientController.previousTileId, 2);
            }
            ambientController.setTileVisibility(n2, 1);
            ambientController.setTileVisibility(n3, 1);
        }
        // Updates are turned off for old ids that are absent from the new pair and turned on for
        // new ids that were absent from the old pair. For example, going from (2, 3) to (3, 4)
        // disables 2, leaves 3 alone and enables 4.
        final int currentTileId4 = ambientController.currentTileId;
        if (currentTileId4 != n2 && currentTileId4 != n3) {
            ambientController.setTileUpdatesEnabled(currentTileId4, false);
        }
        final int previousTileId2 = ambientController.previousTileId;
        if (previousTileId2 != ambientController.currentTileId && previousTileId2 != n2 && previousTileId2 != n3) {
            ambientController.setTileUpdatesEnabled(previousTileId2, false);
        }
        if (n2 != ambientController.currentTileId && n2 != ambientController.previousTileId) {
            ambientController.setTileUpdatesEnabled(n2, true);
        }
        if (n3 != n2 && n3 != ambientController.currentTileId && n3 != ambientController.previousTileId) {
            ambientController.setTileUpdatesEnabled(n3, true);
        }
        // The new pair is recorded so the next callback can compare against it.
        ambientController.currentTileId = n2;
        ambientController.previousTileId = n3;
    }

    public CarouselPageListener(final TilesManager controller, final WearableHelper settingsHandler) {
        this.controller = controller;
        this.settingsHandler = settingsHandler;
    }
}
