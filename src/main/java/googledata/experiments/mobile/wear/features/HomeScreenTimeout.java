/*
 * Caches a HomeScreenTimeoutFlags reader behind a public INSTANCE. The static
 * lengthInSecondsNoActivity() reads one value through it. The interface's other length is read by
 * casting INSTANCE.get().
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class HomeScreenTimeout implements Supplier {
  public static HomeScreenTimeout INSTANCE = new HomeScreenTimeout();
  private final Supplier supplier;

  public static long lengthInSecondsNoActivity() {
    // Returns a long in seconds as the flag stores it. No conversion happens here, so multiply by
    // 1000 for milliseconds.
    return ((HomeScreenTimeoutFlags)INSTANCE.get()).lengthInSecondsNoActivity();
  }

  private HomeScreenTimeout(Supplier supplier) {
    this.supplier = Suppliers.memoize(supplier);
  }

  public HomeScreenTimeout() {
    this(Suppliers.ofInstance(new HomeScreenTimeoutFlagsImpl()));
  }

  @Override
  public final Object get() {
    return (HomeScreenTimeoutFlags)supplier.get();
  }
}
