/*
 * Finishes a tile update for one tile index: logs the outcome, schedules that index's next update,
 * and clears the controller's pending future.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class TileUpdateCallback implements FutureCallback {

  final JoviTileController controller;
  final int index;

  public TileUpdateCallback(JoviTileController controller, int index) {
    this.controller = controller;
    this.index = index;
  }

  @Override
  public final void onFailure(Throwable throwable) {
    this.controller.metrics.logEvent(WearEventCode.WEAR_JOVI_TILE_UPDATE_FAIL);
    LogUtil.warnWithThrowable("JoviTileController", throwable, "Update failed");
    // A failure retries after five minutes instead of the ten-minute refresh used on success.
    this.controller.tileService.scheduleUpdate(this.index, JoviTileController.RETRY_INTERVAL_MS);
    JoviTileController.clearPending(this.controller);
  }

  @Override
  public final void onSuccess(Object obj) {
    this.controller.metrics.logEvent(WearEventCode.WEAR_JOVI_TILE_UPDATE_SUCCESS);
    this.controller.tileService.scheduleUpdate(this.index, JoviTileController.REFRESH_INTERVAL_MS);
    JoviTileController.clearPending(this.controller);
  }
}
