// Stand-in for the performance-monitoring library's trace feature flag holder (the library is not served by any registry; its flags are not set up here, so every read gives the off default).
package googledata.experiments.mobile.primes_android.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Hands out the one trace flags object. */
public final class TraceFeature implements Supplier<TraceFeatureFlags> {
  public static final TraceFeature INSTANCE = new TraceFeature();

  private final Supplier<TraceFeatureFlags> supplier = Suppliers.memoize(Suppliers.ofInstance(new TraceFeatureFlags()));

  @Override
  public TraceFeatureFlags get() {
    return supplier.get();
  }
}
