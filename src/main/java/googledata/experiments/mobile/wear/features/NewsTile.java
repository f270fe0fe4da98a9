/*
 * Wraps one NewsTileFlagsImpl in a memoized Supplier, so every get() returns that object. Its
 * enabled() reads restricted flag "br".
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * <p>News Tile.
 * PH Id: br, 11, 12, 2
 */
public final class NewsTile implements Supplier<NewsTileFlags> {
  /**
   * Shared instance; a separately constructed object reads the same static flag.
   */
  public static final NewsTile INSTANCE = new NewsTile();

  private final Supplier<NewsTileFlags> supplier;

  public NewsTile() {
    Supplier<NewsTileFlags> supplier = Suppliers.ofInstance(new NewsTileFlagsImpl());
    this.supplier = Suppliers.memoize(supplier);
  }

  @Override
  public NewsTileFlags get() {
    return supplier.get();
  }
}
