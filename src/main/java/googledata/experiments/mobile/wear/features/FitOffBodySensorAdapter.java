/*
 * Builds a FitOffBodySensorAdapterFlagsImpl lazily and caches it behind a private INSTANCE. The
 * static enabled() is the public path to the flag, so callers never handle the supplier.
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class FitOffBodySensorAdapter implements Supplier {
  private static FitOffBodySensorAdapter INSTANCE = new FitOffBodySensorAdapter();
  private final Supplier supplier;

  public static boolean enabled() {
    // The cast is to the interface, so the static method works with whatever flags object the
    // supplier produced.
    return ((FitOffBodySensorAdapterFlags)INSTANCE.get()).enabled();
  }

  private FitOffBodySensorAdapter(Supplier supplier) {
    this.supplier = Suppliers.memoize(supplier);
  }

  public FitOffBodySensorAdapter() {
    this(Suppliers.ofInstance(new FitOffBodySensorAdapterFlagsImpl()));
  }

  @Override
  public final Object get() {
    return (FitOffBodySensorAdapterFlags)supplier.get();
  }
}
