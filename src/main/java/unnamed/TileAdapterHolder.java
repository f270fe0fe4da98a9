package unnamed;

/**
 * The tile chooser's adapter as the callback of its initial load (split from MultiTargetHolder,
 * whose TileAdapter constructor it was).
 */
public final class TileAdapterHolder {
  public final Object a;

  public TileAdapterHolder(TileAdapter adapter) {
    a = adapter;
  }
}
