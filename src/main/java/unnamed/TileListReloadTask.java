package unnamed;

/**
 * Reloads the tile chooser's list when the visible tiles change (split from TaskRunner, whose
 * kind 11 it was).
 */
public final class TileListReloadTask implements Runnable {
  public final Object target;

  public TileListReloadTask(TileAdapter target) {
    this.target = target;
  }

  @Override
  public final void run() {
        ((TileAdapter)target).loadTiles();
  }
}
