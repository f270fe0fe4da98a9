/*
 * Holds what a tile update shares with its TileUpdateCallback: the tile service to reschedule, the
 * metrics sink, and the pending update future, which the callback clears when the update finishes.
 */
package unnamed;

import com.google.android.clockwork.home.jovi.tile.JoviTileProviderService;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class JoviTileController {

  /**
   * Ten minutes after a success and five after a failure, as TileUpdateCallback applies them.
   */
  public static final long REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(10L);
  public static final long RETRY_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5L);
  public final Executor executor;
  public final TilesManager2 tilesManager;
  public final SyncManager metrics;
  public final JoviTileProviderService tileService;
  public ListenableFuture pendingUpdate;

  public JoviTileController(TilesManager2 tilesManager, Executor executor, SyncManager metrics,
      JoviTileProviderService tileService) {
    this.tilesManager = tilesManager;
    this.executor = executor;
    this.metrics = metrics;
    this.tileService = tileService;
  }

  static void clearPending(JoviTileController controller) {
    controller.pendingUpdate = null;
  }
}
