/*
 * Wraps DetectAndEvictGriffinForParentalAuthFlagsImpl in a memoized Supplier and adds a static
 * enabled() shortcut, so callers can read flag "79" without holding an instance.
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * PH Id: 79
 */
public final class DetectAndEvictGriffinForParentalAuth implements Supplier<DetectAndEvictGriffinForParentalAuthFlags> {
  /**
   * Private; within this class only the static enabled() below uses it.
   */
  private static final DetectAndEvictGriffinForParentalAuth INSTANCE = new DetectAndEvictGriffinForParentalAuth();

  private final Supplier<DetectAndEvictGriffinForParentalAuthFlags> supplier;

  public DetectAndEvictGriffinForParentalAuth() {
    // ofInstance pins the Impl created here and memoize keeps returning it, but the flag's get()
    // still runs on every enabled() call.
    Supplier<DetectAndEvictGriffinForParentalAuthFlags> supplier = Suppliers.ofInstance(new DetectAndEvictGriffinForParentalAuthFlagsImpl());
    this.supplier = Suppliers.memoize(supplier);
  }

  @Override
  public DetectAndEvictGriffinForParentalAuthFlags get() {
    return supplier.get();
  }

  /**
   * Gives the same result as any instance's get().enabled(), because the flag lives in a static
   * Impl field.
   */
  public static boolean enabled() {
    return INSTANCE.get().enabled();
  }
}
