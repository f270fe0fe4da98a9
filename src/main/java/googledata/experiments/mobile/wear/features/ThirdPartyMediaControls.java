/*
 * Wraps ThirdPartyMediaControlsFlagsImpl in a memoized Supplier and offers a static enabled()
 * shortcut that reads flag "68" through a private singleton.
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * PH Id: 68
 */
public final class ThirdPartyMediaControls implements Supplier<ThirdPartyMediaControlsFlags> {
  /**
   * Private; within this class only the static enabled() below uses it.
   */
  private static final ThirdPartyMediaControls INSTANCE = new ThirdPartyMediaControls();

  private final Supplier<ThirdPartyMediaControlsFlags> supplier;

  public ThirdPartyMediaControls() {
    Supplier<ThirdPartyMediaControlsFlags> supplier = Suppliers.ofInstance(new ThirdPartyMediaControlsFlagsImpl());
    this.supplier = Suppliers.memoize(supplier);
  }

  @Override
  public ThirdPartyMediaControlsFlags get() {
    return supplier.get();
  }

  /**
   * Gives the same result as any instance's get().enabled(), since the flag is a static Impl
   * field.
   */
  public static boolean enabled() {
    return INSTANCE.get().enabled();
  }
}
