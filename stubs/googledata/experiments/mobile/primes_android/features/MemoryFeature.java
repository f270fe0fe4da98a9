// Stand-in for the performance-monitoring library's memory feature flag holder (the library is not served by any registry; its flags are not set up here, so every read gives the off default).
package googledata.experiments.mobile.primes_android.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Hands out the one memory flags object. */
public final class MemoryFeature implements Supplier<MemoryFeatureFlags> {
  public static final MemoryFeature INSTANCE = new MemoryFeature();

  private final Supplier<MemoryFeatureFlags> supplier = Suppliers.memoize(Suppliers.ofInstance(new MemoryFeatureFlags()));

  @Override
  public MemoryFeatureFlags get() {
    return supplier.get();
  }
}
