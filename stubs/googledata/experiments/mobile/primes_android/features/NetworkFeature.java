// Stand-in for the performance-monitoring library's network feature flag holder (the library is not served by any registry; its flags are not set up here, so every read gives the off default).
package googledata.experiments.mobile.primes_android.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Hands out the one network flags object. */
public final class NetworkFeature implements Supplier<NetworkFeatureFlags> {
  public static final NetworkFeature INSTANCE = new NetworkFeature();

  private final Supplier<NetworkFeatureFlags> supplier = Suppliers.memoize(Suppliers.ofInstance(new NetworkFeatureFlags()));

  @Override
  public NetworkFeatureFlags get() {
    return supplier.get();
  }
}
