/*
 * Provides one CpuprofilingFeatureFlags shared by every caller. The implementation is created with
 * INSTANCE, which also runs its static flag setup, and get always returns that cached object.
 */
package googledata.experiments.mobile.primes_android.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class CpuprofilingFeature implements Supplier<CpuprofilingFeatureFlags> {
    public static final CpuprofilingFeature INSTANCE = new CpuprofilingFeature();
    private final Supplier<CpuprofilingFeatureFlags> supplier = Suppliers.memoize(Suppliers.ofInstance(new CpuprofilingFeatureFlagsImpl()));

    @Override // com.google.common.base.Supplier
    public CpuprofilingFeatureFlags get() {
        return this.supplier.get();
    }
}
