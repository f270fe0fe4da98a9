/*
 * Supplies a single CrashFeatureFlags: CrashFeatureFlagsImpl is created eagerly with INSTANCE,
 * triggering its static setup, and get always returns that cached object.
 */
package googledata.experiments.mobile.primes_android.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class CrashFeature implements Supplier<CrashFeatureFlags> {
    public static final CrashFeature INSTANCE = new CrashFeature();
    private final Supplier<CrashFeatureFlags> supplier = Suppliers.memoize(Suppliers.ofInstance(new CrashFeatureFlagsImpl()));

    @Override // com.google.common.base.Supplier
    public CrashFeatureFlags get() {
        return this.supplier.get();
    }
}
