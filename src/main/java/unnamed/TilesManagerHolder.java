package unnamed;

/**
 * Holds the tiles manager for a tile container's gesture handling (split from the
 * MultiTargetHolder hub, whose TilesManager constructor only the tiles manager's view factory
 * used).
 */
public final class TilesManagerHolder {
  public Object a;

  public TilesManagerHolder(TilesManager manager) {
    this.a = manager;
  }
}
