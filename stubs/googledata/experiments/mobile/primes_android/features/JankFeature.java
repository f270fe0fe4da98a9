// Stand-in for the performance-monitoring library's jank feature flag holder (the library is not served by any registry; its flags are not set up here, so every read gives the off default).
package googledata.experiments.mobile.primes_android.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Hands out the one jank flags object. */
public final class JankFeature implements Supplier<JankFeatureFlags> {
  public static final JankFeature INSTANCE = new JankFeature();

  private final Supplier<JankFeatureFlags> supplier = Suppliers.memoize(Suppliers.ofInstance(new JankFeatureFlags()));

  @Override
  public JankFeatureFlags get() {
    return supplier.get();
  }
}
