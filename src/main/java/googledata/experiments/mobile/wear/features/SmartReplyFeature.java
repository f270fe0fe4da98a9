/*
 * Returns one cached SmartReplyFeatureFlags from every get(): the public constructor builds the
 * flags object eagerly, and memoize keeps returning it; INSTANCE is a shared copy built at class
 * load.
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class SmartReplyFeature implements Supplier {

    public static SmartReplyFeature INSTANCE = new SmartReplyFeature();
    private final Supplier supplier;

    private SmartReplyFeature(Supplier supplier) {
        this.supplier = Suppliers.memoize(supplier);
    }

    public SmartReplyFeature() {
        this(Suppliers.ofInstance(new SmartReplyFeatureFlagsImpl()));
    }

    @Override
    public final Object get() {
        return (SmartReplyFeatureFlags) supplier.get();
    }
}
