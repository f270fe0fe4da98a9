// Stand-in for the performance-monitoring library's startup feature flag holder (the library is not served by any registry; its flags are not set up here, so every read gives the off default).
package googledata.experiments.mobile.primes_android.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Hands out the one startup flags object. */
public final class StartupFeature implements Supplier<StartupFeatureFlags> {
  public static final StartupFeature INSTANCE = new StartupFeature();

  private final Supplier<StartupFeatureFlags> supplier = Suppliers.memoize(Suppliers.ofInstance(new StartupFeatureFlags()));

  @Override
  public StartupFeatureFlags get() {
    return supplier.get();
  }
}
