/*
 * Wraps StreamBackgroundExecutionFlagsImpl in a memoized Supplier and offers a static enabled()
 * shortcut, so callers can read flag "32" without holding an instance.
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * PH Id: 32
 */
public final class StreamBackgroundExecution implements Supplier<StreamBackgroundExecutionFlags> {
  /**
   * Private; within this class only the static enabled() below uses it.
   */
  private static final StreamBackgroundExecution INSTANCE = new StreamBackgroundExecution();

  private final Supplier<StreamBackgroundExecutionFlags> supplier;

  public StreamBackgroundExecution() {
    Supplier<StreamBackgroundExecutionFlags> supplier = Suppliers.ofInstance(new StreamBackgroundExecutionFlagsImpl());
    this.supplier = Suppliers.memoize(supplier);
  }

  @Override
  public StreamBackgroundExecutionFlags get() {
    return supplier.get();
  }

  /**
   * Gives the same result as any instance's get().enabled(), because the flag is a static Impl
   * field.
   */
  public static boolean enabled() {
    return INSTANCE.get().enabled();
  }
}
