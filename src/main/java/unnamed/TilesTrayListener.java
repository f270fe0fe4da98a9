/*
 * Keeps the tiles tray's indicator, pager and visibility controller in step with the tray's state.
 * Opening shows the indicator and schedules it to hide unless the current tile is loading. Leaving
 * the retracted state starts a swipe-in session, marks tiles visible and resets the current page's
 * transform. Retracting hides the pager and container, ends the session as a swipe-out, returns to
 * page 0 and hides the indicator at once. Both transitions reset edit mode when the layout's
 * settings are visible.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Tray state listener of the tiles tray (split from DeferredAction2, where it was the tiles
 * manager's kind): second holds the manager and first holds the wrapper.
 */
public final class TilesTrayListener implements TrayStateListener {
  final Object first;
  final Object second;

  /**
   * Drag progress is ignored; only the state transitions below act.
   */
  @Override
  public void onProgress(float by) {
  }

  @Override
  public void onOpened() {
        ((TilesManager) second).showIndicator(true);
        if (!((TilesManager) second).indicatorDrawable.isCurrentTileLoading()) {
          TilesManager manager = (TilesManager) second;
          // The hide delay is the indicator animation's duration plus 2000 ms; for example, a 300
          // ms animation hides the indicator 2300 ms after opening. While the tile is loading, no
          // hide is scheduled.
          manager.scheduleHide(manager.indicatorImage.animate().getDuration() + 2000L);
          return;
        }
        return;
  }

  @Override
  public void onRetracted() {
        {
          ((TilesManager) second).viewPager.setVisibility(View.GONE);
          ((TilesManager) second).tileContainer.setVisibility(View.GONE);
          TileVisibilityController visibilityController = ((TilesManager) second).ambientController;
          if (visibilityController != null) {
            // Foreground is cleared even for a detached controller. Flushing the session and
            // updating tile visibility happen only when it is attached.
            visibilityController.isForeground = false;
            if (visibilityController.isAttached) {
              TilesSessionLogger sessionLogger = visibilityController.recorder;
              if (sessionLogger.sessionOpen) {
                sessionLogger.flushSession(HideReason.SWIPE_OUT);
              }
              visibilityController.updateVisibilityForTiles(false);
            }
            // Returning to page 0 and the tile update call run whether or not the controller is
            // attached. The second argument here is -1, where onLeaveRetracted passes 0.
            visibilityController.dataSource.showPage(0);
            visibilityController.setTileUpdatesAround(visibilityController.controller.inAmbient, -1);
          }
          // Edit mode is reset only if settings are visible. Any pending hide is then cancelled
          // before the indicator is hidden immediately.
          TilesManager manager = (TilesManager) second;
          if (manager.tilesLayout.settingsVisible) {
            TilesManager.resetEditMode(manager);
          }
          ((TilesManager) second).cancelHide();
          ((TilesManager) second).hideIndicator();
          return;
        }
  }

  @Override
  public void onLeaveRetracted() {
        {
          ((TilesManager) second).indicatorImage.setAlpha(0.0F);
          // The indicator is made transparent first. The controller then dismisses the next tile
          // with 0, updates tiles with 0 and becomes foreground. If attached, it opens a swipe-in
          // session only when none is open, then sends accessibility events and marks tiles
          // visible.
          TileVisibilityController controllerEvent = ((TilesManager) second).ambientController;
          if (controllerEvent != null) {
            controllerEvent.controller.dismissNextTile(0);
            controllerEvent.setTileUpdatesAround(controllerEvent.controller.inAmbient, 0);
            controllerEvent.isForeground = true;
            if (controllerEvent.isAttached) {
              TilesSessionLogger sessionLogger = controllerEvent.recorder;
              if (!sessionLogger.sessionOpen) {
                sessionLogger.beginSession(ShowReason.SWIPE_IN);
              }
              controllerEvent.sendTileAccessibilityEvents();
              controllerEvent.updateVisibilityForTiles(true);
            }
          }
          TilesManager tilesManager2 = (TilesManager) second;
          if (tilesManager2.tilesLayout.settingsVisible) {
            TilesManager.resetEditMode(tilesManager2);
          }
          PagerAdapter adapter = ((TilesManager) second).viewPager.getAdapter();
          // The transform is applied only when the adapter has pages. The adapter is cast to
          // TilePagerAdapter to get the current page's view, which the wrapper transforms with
          // offset 0.
          if (adapter != null && adapter.getCount() > 0) {
            Object wrapper = first;
            int currentItem = ((TilesManager) second).viewPager.getCurrentItem();
            ViewGroup viewAt = ((TilePagerAdapter) adapter).getTileView(currentItem);
            ((TileWrapper) wrapper).applyPageTransform(viewAt, 0.0F);
          }
          ((TilesManager) second).updateEmptyState();
          return;
        }
  }

  public TilesTrayListener(TilesManager manager, TileWrapper proxy) {
    second = manager;
    first = proxy;
  }
}
