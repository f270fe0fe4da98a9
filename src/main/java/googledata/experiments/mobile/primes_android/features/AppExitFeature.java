/*
 * Serves one shared AppExitFeatureFlags. AppExitFeatureFlagsImpl is constructed eagerly along with
 * INSTANCE, and get returns that same cached object each time.
 */
package googledata.experiments.mobile.primes_android.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class AppExitFeature implements Supplier<AppExitFeatureFlags> {
    public static final AppExitFeature INSTANCE = new AppExitFeature();
    private final Supplier<AppExitFeatureFlags> supplier = Suppliers.memoize(Suppliers.ofInstance(new AppExitFeatureFlagsImpl()));

    @Override // com.google.common.base.Supplier
    public AppExitFeatureFlags get() {
        return this.supplier.get();
    }
}
