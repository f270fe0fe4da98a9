/*
 * Hands out a single cached RampUpPolicyFlags: the public constructor creates the flags object at
 * once, and the memoized supplier returns that one instance on each get().
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class RampUpPolicy implements Supplier {

    public static RampUpPolicy INSTANCE = new RampUpPolicy();
    private final Supplier supplier;

    private RampUpPolicy(Supplier supplier) {
        this.supplier = Suppliers.memoize(supplier);
    }

    public RampUpPolicy() {
        this(Suppliers.ofInstance(new RampUpPolicyFlagsImpl()));
    }

    @Override
    public final Object get() {
        return (RampUpPolicyFlags) supplier.get();
    }
}
