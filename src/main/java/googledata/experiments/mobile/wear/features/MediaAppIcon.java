/*
 * Wraps one MediaAppIconFlagsImpl in a memoized Supplier, so every get() returns that object. Its
 * enabled() reads restricted flag "83".
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * PH Id: 83
 */
public final class MediaAppIcon implements Supplier<MediaAppIconFlags> {
  /**
   * Shared instance; a separately constructed object reads the same static flag.
   */
  public static final MediaAppIcon INSTANCE = new MediaAppIcon();

  private final Supplier<MediaAppIconFlags> supplier;

  public MediaAppIcon() {
    Supplier<MediaAppIconFlags> supplier = Suppliers.ofInstance(new MediaAppIconFlagsImpl());
    this.supplier = Suppliers.memoize(supplier);
  }

  @Override
  public MediaAppIconFlags get() {
    return supplier.get();
  }
}
