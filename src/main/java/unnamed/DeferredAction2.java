package unnamed;

import android.view.ViewGroup;
import com.google.common.base.Preconditions;

/**
 * kind selects behaviour: 1 uses starter and shim, anything else uses tiles manager and wrapper
 * (kind 0, the stream previewer's rows, which nothing constructs, is in DeferredAction2Orphans).
 * Each cast relies on kind matching the constructor used.
 */
public final class DeferredAction2 implements TrayStateListener {
  private final int kind;
  final Object first;
  final Object second;

  @Override
  public void onProgress(float by) {
    switch (kind) {
      default:
        return;
      case 0:
        break;
      case 1:
        Object starter = first;
        int rootViewHeight = ((CompactHunStarter) starter).rootView.getHeight();
        // Collapses once the tray's share of rootView height reaches the popup height. For
        // example, 400 * 0.3 = 120 >= 100.
        float totalHeight = rootViewHeight * by;
        int height = ((CompactHunStarter) first)
            .popupController.view.getHeight();
        if (totalHeight >= height) {
          ((CompactHunStarter) first)
              .popupController.collapse();
        }
        break;
    }
  }

  @Override
  public void onOpened() {
    switch (kind) {
      case 1:
        // Registers HUN_EXPANDED only when not ambient. onRetracted registers HUN_EXPANDED_IGNORED
        // only when ambient.
        if (!((CompactHunStarter) first).ambient) {
          Object shim = second;
          WearEvent event = WearEvent.HUN_EXPANDED;
          ((Shim) shim).registerObserver(event);
        }
        return;
      default:
        ((TilesManager) second).showIndicator(true);
        // While the current tile is loading, no hide is scheduled. Otherwise the hide waits for
        // the indicator animation plus 2000, so a 300 ms animation gives 2300.
        if (!((TilesManager) second).indicatorDrawable.isCurrentTileLoading()) {
          TilesManager manager = (TilesManager) second;
          manager.scheduleHide(manager.indicatorImage.animate().getDuration() + 2000L);
          return;
        }
        return;
    }
  }

  @Override
  public void onRetracted() {
    int kind = this.kind;
    int i = 0;
    switch (kind) {
      case 1:
        if (((CompactHunStarter) first).ambient) {
          Object shimStarter = second;
          WearEvent event = WearEvent.HUN_EXPANDED_IGNORED;
          ((Shim) shimStarter).registerObserver(event);
        }
        return;
      // Hides the pager and container with View.GONE. A session is flushed only if one is open.
      default:
        {
          ((TilesManager) second).viewPager.setVisibility(8);
          ((TilesManager) second).tileContainer.setVisibility(8);
          TileVisibilityController visibilityController = ((TilesManager) second).ambientController;
          if (visibilityController != null) {
            visibilityController.isForeground = false;
            if (visibilityController.isAttached) {
              TilesSessionLogger sessionLogger = visibilityController.recorder;
              if (sessionLogger.sessionOpen) {
                sessionLogger.flushSession(HideReason.SWIPE_OUT);
              }
              visibilityController.updateVisibilityForTiles(false);
            }
            visibilityController.pageTracker.update(0);
            visibilityController.setTileUpdatesAround(visibilityController.controller.tileId, -1);
          }
          TilesManager manager = (TilesManager) second;
          // Edit mode is left before the indicator is cancelled and hidden.
          if (manager.tilesLayout.inEditMode) {
            TilesManager.resetEditMode(manager);
          }
          ((TilesManager) second).cancelHide();
          ((TilesManager) second).hideIndicator();
          return;
        }
    }
  }

  @Override
  public void onLeaveRetracted() {
    switch (kind) {
      case 0:
        break;
      case 1:
        ((CompactHunStarter) first).popupController.reset();
        break;
      default:
        {
          ((TilesManager) second).indicatorImage.setAlpha(0.0F);
          TileVisibilityController controllerEvent = ((TilesManager) second).ambientController;
          if (controllerEvent != null) {
            controllerEvent.controller.setState(0);
            controllerEvent.setTileUpdatesAround(controllerEvent.controller.tileId, 0);
            controllerEvent.isForeground = true;
            if (controllerEvent.isAttached) {
              TilesSessionLogger sessionLogger = controllerEvent.recorder;
              // A session begins only if none is open, so repeated calls do not restart it.
              if (!sessionLogger.sessionOpen) {
                sessionLogger.beginSession(ShowReason.SWIPE_IN);
              }
              controllerEvent.sendTileAccessibilityEvents();
              controllerEvent.updateVisibilityForTiles(true);
            }
          }
          TilesManager tilesManager2 = (TilesManager) second;
          if (tilesManager2.tilesLayout.inEditMode) {
            TilesManager.resetEditMode(tilesManager2);
          }
          BasePagerAdapter adapter = ((TilesManager) second).viewPager.adapter;
          // The page transform is applied only when the adapter has at least one page.
          if (adapter != null && adapter.getCount() > 0) {
            Object wrapper = first;
            int currentItem = ((TilesManager) second).viewPager.currentItem;
            ViewGroup viewAt = ((TilePagerAdapter) adapter).getTileView(currentItem);
            ((TileWrapper) wrapper).applyPageTransform(viewAt, 0.0F);
          }
          ((TilesManager) second).updateEmptyState();
          return;
        }
    }
  }

  public DeferredAction2(CompactHunStarter source, Shim shimRef, int kind) {
    this.kind = kind;
    first = source;
    second = shimRef;
  }

  /**
   * Here second holds the manager and first holds the wrapper.
   */
  public DeferredAction2(TilesManager manager, TileWrapper proxy, int kind) {
    this.kind = kind;
    second = manager;
    first = proxy;
  }
}
