/*
 * Caches a CounterCustomDimensionsFlags reader behind the public INSTANCE. Callers read enabled()
 * after casting INSTANCE.get().
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class CounterCustomDimensions implements Supplier {
  public static CounterCustomDimensions INSTANCE = new CounterCustomDimensions();
  private final Supplier supplier;

  private CounterCustomDimensions(Supplier supplier) {
    // memoize ensures one flags object per holder, however many times get() is called.
    this.supplier = Suppliers.memoize(supplier);
  }

  public CounterCustomDimensions() {
    this(Suppliers.ofInstance(new CounterCustomDimensionsFlagsImpl()));
  }

  @Override
  public final Object get() {
    return (CounterCustomDimensionsFlags)supplier.get();
  }
}
