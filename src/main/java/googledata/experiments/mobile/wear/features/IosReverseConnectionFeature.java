/*
 * Holds a memoized IosReverseConnectionFeatureFlags reader behind the public INSTANCE. Callers
 * read both long settings by casting INSTANCE.get().
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class IosReverseConnectionFeature implements Supplier {
  public static IosReverseConnectionFeature INSTANCE = new IosReverseConnectionFeature();
  private final Supplier supplier;

  private IosReverseConnectionFeature(Supplier supplier) {
    // memoize caches the flags object after the first get(), so all readers share it.
    this.supplier = Suppliers.memoize(supplier);
  }

  public IosReverseConnectionFeature() {
    this(Suppliers.ofInstance(new IosReverseConnectionFeatureFlagsImpl()));
  }

  @Override
  public final Object get() {
    return (IosReverseConnectionFeatureFlags)supplier.get();
  }
}
