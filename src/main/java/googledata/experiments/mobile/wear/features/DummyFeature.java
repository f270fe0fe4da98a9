/*
 * Keeps a memoized DummyFeatureFlags reader behind a private INSTANCE. The static
 * dummyFeatureEnabled() is the only way outside code reads the flag through this class.
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class DummyFeature implements Supplier {
  private static DummyFeature INSTANCE = new DummyFeature();
  private final Supplier supplier;

  public static boolean dummyFeatureEnabled() {
    // Goes through INSTANCE.get(), which returns the cached flags object, then reads the flag
    // fresh.
    return ((DummyFeatureFlags)INSTANCE.get()).dummyFeatureEnabled();
  }

  private DummyFeature(Supplier supplier) {
    this.supplier = Suppliers.memoize(supplier);
  }

  public DummyFeature() {
    this(Suppliers.ofInstance(new DummyFeatureFlagsImpl()));
  }

  @Override
  public final Object get() {
    return (DummyFeatureFlags)supplier.get();
  }
}
