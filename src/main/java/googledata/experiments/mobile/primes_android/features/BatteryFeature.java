/*
 * Hands out a single BatteryFeatureFlags. Building the implementation with INSTANCE runs its
 * static initializer, so the flag is registered as soon as this class loads.
 */
package googledata.experiments.mobile.primes_android.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class BatteryFeature implements Supplier<BatteryFeatureFlags> {
    public static final BatteryFeature INSTANCE = new BatteryFeature();
    private final Supplier<BatteryFeatureFlags> supplier = Suppliers.memoize(Suppliers.ofInstance(new BatteryFeatureFlagsImpl()));

    @Override // com.google.common.base.Supplier
    public BatteryFeatureFlags get() {
        return this.supplier.get();
    }
}
