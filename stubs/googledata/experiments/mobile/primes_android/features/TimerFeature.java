// Stand-in for the performance-monitoring library's timer feature flag holder (the library is not served by any registry; its flags are not set up here, so every read gives the off default).
package googledata.experiments.mobile.primes_android.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Hands out the one timer flags object. */
public final class TimerFeature implements Supplier<TimerFeatureFlags> {
  public static final TimerFeature INSTANCE = new TimerFeature();

  private final Supplier<TimerFeatureFlags> supplier = Suppliers.memoize(Suppliers.ofInstance(new TimerFeatureFlags()));

  @Override
  public TimerFeatureFlags get() {
    return supplier.get();
  }
}
