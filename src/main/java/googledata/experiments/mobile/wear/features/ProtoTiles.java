/*
 * Wraps one ProtoTilesFlagsImpl in a memoized Supplier, so every get() returns that object. Its
 * enabled() reads restricted flag "66".
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * PH Id: 66
 */
public final class ProtoTiles implements Supplier<ProtoTilesFlags> {
  /**
   * Shared instance; a separately constructed object reads the same static flag.
   */
  public static final ProtoTiles INSTANCE = new ProtoTiles();

  private final Supplier<ProtoTilesFlags> supplier;

  public ProtoTiles() {
    Supplier<ProtoTilesFlags> supplier = Suppliers.ofInstance(new ProtoTilesFlagsImpl());
    this.supplier = Suppliers.memoize(supplier);
  }

  @Override
  public ProtoTilesFlags get() {
    return supplier.get();
  }
}
