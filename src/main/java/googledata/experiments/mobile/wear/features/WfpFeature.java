/*
 * Supplies one cached WfpFeatureFlags: the public constructor makes the flags object, and memoize
 * returns that instance from each get(). INSTANCE holds a copy built at class load.
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class WfpFeature implements Supplier {

    public static WfpFeature INSTANCE = new WfpFeature();
    private final Supplier supplier;

    private WfpFeature(Supplier supplier) {
        this.supplier = Suppliers.memoize(supplier);
    }

    public WfpFeature() {
        this(Suppliers.ofInstance(new WfpFeatureFlagsImpl()));
    }

    @Override
    public final Object get() {
        return (WfpFeatureFlags) supplier.get();
    }
}
