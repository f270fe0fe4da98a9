// Stand-in for the performance-monitoring library's storage feature flag holder (the library is not served by any registry; its flags are not set up here, so every read gives the off default).
package googledata.experiments.mobile.primes_android.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Hands out the one storage flags object. */
public final class StorageFeature implements Supplier<StorageFeatureFlags> {
  public static final StorageFeature INSTANCE = new StorageFeature();

  private final Supplier<StorageFeatureFlags> supplier = Suppliers.memoize(Suppliers.ofInstance(new StorageFeatureFlags()));

  @Override
  public StorageFeatureFlags get() {
    return supplier.get();
  }
}
