package unnamed;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/** The tile services a screen reaches through its context. */
public final class TileServices {
  /** One tile repository per application. */
  public static final LazyContextSupplier<TileRepository> TILE_MANAGER_PROVIDER =
      new LazyContextSupplier<>(context -> new TileRepository(context.getApplicationContext()), "TileRepository");

  private TileServices() {}
}
